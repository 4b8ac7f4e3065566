/*
 * A welcome-screen tile that registers itself as its own click listener. The adapter must assign
 * welcomeItem before the first tap, because onClick reads it without a null check. A tap branches
 * on the item's type: two branches start in-app screens, one calls back into the welcome activity
 * held by the item, and two hand a web address to whatever app handles ACTION_VIEW.
 */
package inseq.adopterandroid.WelcomeScreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import inseq.adopterandroid.R;
import inseq.adopterandroid.ResourceScreen.ResourceLinkActivity;
import inseq.adopterandroid.Singleton;
import inseq.adopterandroid.Subjects.SubjectListActivity;

/**
 * One welcome_item tile. A tap acts by the bound item's welcomeItemType: 0 forum, 1 resources,
 * 2 share, 3 web address, 4 YouTube video id.
 */
public class WelcomeViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

    public WelcomeItem welcomeItem;
    public TextView bookName;
    public TextView authorName;
    public ImageView image;

    public WelcomeViewHolders(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        bookName = itemView.findViewById(R.id.BookName);
        authorName = itemView.findViewById(R.id.AuthorName);
        image = itemView.findViewById(R.id.welcomeItemImage);
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // A type outside 0 to 4 matches no case, so the tap does nothing.
        switch (welcomeItem.welcomeItemType) {
            case 0:
                // The subject keys go through a static Singleton field instead of the intent, so
                // they stay set until something else overwrites them.
                Singleton.forumSubjectKeys = welcomeItem.forumSubjectKeys;
                context.startActivity(new Intent(context, SubjectListActivity.class));
                break;
            case 1:
                Intent intent = new Intent(context, ResourceLinkActivity.class);
                // The item's name, not linkUrl, is what is sent under the "resource link" extra.
                intent.putExtra("resource link", welcomeItem.getName());
                context.startActivity(intent);
                break;
            case 2:
                // Relies on the item holding a reference to the activity that built it. If that
                // reference is null, this throws.
                welcomeItem.welcomeScreenActivity.showContacts();
                break;
            case 3:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(welcomeItem.linkUrl)));
                break;
            case 4:
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + welcomeItem.linkUrl)));
                break;
        }
    }
}
