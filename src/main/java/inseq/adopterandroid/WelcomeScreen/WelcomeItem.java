/*
 * Data holder for one tile on the welcome screen. The title and subtitle are kept private behind
 * getters and setters. Everything else is a public field that other code reads directly: an image
 * resource id, a numeric item type, optional forum subject keys, the owning activity and context,
 * and a link string.
 */
package inseq.adopterandroid.WelcomeScreen;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class WelcomeItem{

    private String _name;
    private String _author;

    public int image_resource;
    public int welcomeItemType;

    /**
     * Null for items built without forum subjects; the welcome screen passes null for its type 1
     * and type 2 items.
     */
    public ArrayList<String> forumSubjectKeys;
    public Activity activity;
    public Context context;
    public WelcomeScreenActivity welcomeScreenActivity;

    public String linkUrl;

    /**
     * Stores every argument as given, with no null checks; the key list is kept by reference, not
     * copied.
     */
    public WelcomeItem(String name, String auth, int image_resource, int welcomeItemType,
                       ArrayList<String> forumSubjectKeys,
                       Activity activity, Context context, WelcomeScreenActivity welcomeScreenActivity,
                       String linkUrl) {
        _name=name;
        _author=auth;
        this.image_resource = image_resource;
        this.welcomeItemType = welcomeItemType;
        this.forumSubjectKeys = forumSubjectKeys;

        this.activity = activity;
        this.context = context;
        this.welcomeScreenActivity = welcomeScreenActivity;
        this.linkUrl = linkUrl;
    }

    public String getName() {
        return _name;
    }
    public void setName(String name) {
        _name = name;
    }

    public String getAuthor() {
        return _author;
    }
    public void setAuthor(String auth) {
        _author = auth;
    }

}
