/*
 * Shows one received chat message in a RecyclerView row: the constructor looks up the row's text
 * and image views once, and bind fills them from a UserMessage each time the row is reused. The
 * sender's round profile picture also acts as a button that opens DetailsActivity for that sender.
 */
package inseq.adopterandroid.Chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import inseq.adopterandroid.Details.DetailsActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

public class ReceivedMessageHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView messageText, timeText, nameText;
    ImageView profileImage;

    ReceivedMessageHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        messageText = (TextView) itemView.findViewById(R.id.text_message_body);
        timeText = (TextView) itemView.findViewById(R.id.text_message_time);
        nameText = (TextView) itemView.findViewById(R.id.text_message_name);
        profileImage = (ImageView) itemView.findViewById(R.id.image_message_profile);
    }

    void bind(final UserMessage message) {
        messageText.setText(message.getMessage());
        nameText.setText(message.getSenderName());
        // Hidden rather than filled, while still taking up its space in the row's layout.
        timeText.setVisibility(View.INVISIBLE);

        final UserMessage messageFinal = message;
        String profileUrl = message.getProfileImageUrl0();
        // A null URL and the "default" marker both fall back to a fixed icon path rather than
        // leaving the image empty.
        if (profileUrl != null && !profileUrl.equals("default")) {
            Singleton.displayRoundImageFromUrl(context, profileUrl, profileImage);
        }
        else {
            String urlStr = "images/icon980.png";
            Singleton.displayRoundImageFromUrl(context, urlStr, profileImage);
        }
        // Each bind sets a new listener in place of the previous one, so a recycled row opens the
        // profile of the message it now shows.
        profileImage.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {

                // show the profile of the user that sent the message
                String userId = messageFinal.getSender();

                Singleton.showToast(context, "uid: " + userId);

                Intent intent = new Intent(context, DetailsActivity.class);
                Bundle b = new Bundle();
                b.putString("userId", userId);
                b.putBoolean("enableDirectMessageButton", true);
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
    }
}
