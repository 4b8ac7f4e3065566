/*
 * Renders one card per position, reusing a recycled row view when the list offers one, and wires
 * the card's three buttons each time the row is bound. The buttons never act on their own card
 * directly. They go through the shared fling container's top card listener, so they affect
 * whichever card is on top. The chat button has to set its flag before the fling starts, because
 * the fling's handler is where the flag is looked at.
 */
package inseq.adopterandroid.Cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.List;

/**
 * Shows each card in R.layout.item: picture, name, distance and the two detail lines. The like,
 * pass and chat buttons fling the top card of Singleton.flingContainerGlobal; chat marks the right
 * fling as a chat request first.
 */
public class arrayAdapter extends ArrayAdapter<cards> {

    public arrayAdapter(Context context, int resourceId, List<cards> items) {
        super(context, resourceId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        cards card_item = getItem(position);
        // Inflate only when no recycled view is given. A recycled view keeps its old texts and
        // listeners until the lines below overwrite them.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item, parent, false);
        }

        ((TextView) convertView.findViewById(R.id.name)).setText(card_item.getName());
        ((TextView) convertView.findViewById(R.id.distance)).setText(card_item.getDistance());
        ((TextView) convertView.findViewById(R.id.detail0)).setText(card_item.getDetail0());
        ((TextView) convertView.findViewById(R.id.detail1)).setText(card_item.getDetail1());

        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        // "default" marks a user without a picture of their own.
        if ("default".equals(card_item.getProfileImageUrl())) {
            Glide.with(getContext()).load(R.mipmap.ic_launcher).into(image);
        }
        else {
            Glide.with(getContext()).load(card_item.getProfileImageUrl()).into(image);
        }

        // The button views are stored on the card itself, so the card holds references to
        // whichever row last bound it.
        card_item.likeButtonCard = (ImageButton) convertView.findViewById(R.id.likeButtonCard);
        card_item.passButtonCard = (ImageButton) convertView.findViewById(R.id.passButtonCard);
        card_item.chatButtonCard = (ImageButton) convertView.findViewById(R.id.chatButtonCard);

        card_item.likeButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectRight flings the top card right, the same path a right swipe takes.
                Singleton.flingContainerGlobal.getTopCardListener().selectRight();
            }
        });
        card_item.passButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flings the top card left, like a left swipe.
                Singleton.flingContainerGlobal.getTopCardListener().selectLeft();
            }
        });
        card_item.chatButtonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.onRightCardExit reads and clears the flag.
                Singleton.swipeIsChatRequest = true;
                // The flag is set before selectRight because the right exit that selectRight
                // triggers is where the flag is read.
                Singleton.flingContainerGlobal.getTopCardListener().selectRight();
            }
        });

        return convertView;
    }
}
