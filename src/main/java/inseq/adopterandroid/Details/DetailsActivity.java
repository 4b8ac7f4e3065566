/*
 * Shows another user's profile read-only: name, city, a set of pictures paged by taps, and answers
 * to the questions listed in attributes.json. onCreate first builds one title field and one answer
 * field per attribute. It then reads the user id from the intent and starts a single asynchronous
 * read in one of two database layouts, whose listener fills those fields and an array of picture
 * URL slots. The touch listener and updateImage move through that array, skipping empty slots. The
 * menu can flag the user, or open a chat after registering a conversation id for both users.
 */
package inseq.adopterandroid.Details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;

import inseq.adopterandroid.Chat.ChatActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsActivity extends AppCompatActivity {

    /**
     * Empty until onCreate reads the "userId" extra; the profile read, the flag writes and the
     * conversation id all depend on it.
     */
    private String userId = "";

    /**
     * Stays null when the intent has no extras, and then no profile read is started.
     */
    private DatabaseReference cardUserDatabase;

    String email = "";

    private EditText mNameField;

    private EditText mPicNumField;
    private ImageView mProfileImage;

    private TextView mCityStateTextView;

    private String cityState;
    private String name;
    private String userType;

    /**
     * Set from the intent extra; while false the direct message menu item is hidden.
     */
    boolean enableDirectMessageButton = false;

    /**
     * One slot per picture number in the database; null marks a slot with no picture, and both
     * paging methods skip such slots.
     */
    String [] profileImageUrlArr = new String [Singleton.maxPicturesNum];

    // maps from the index of the large array to the image picture number in the database
    int [] indexToPicNum = new int [Singleton.maxPicturesNum];
    int [] pictureNumberForDisplay = new int [Singleton.maxPicturesNum];
    /**
     * Slot of the picture on screen; while it is 0, any tap pages forward.
     */
    int currentImageIndex = 0;
    /**
     * Count of pictures found so far; in the iOS layout it grows as each download URL arrives, so
     * the label's total can rise after the first picture is shown.
     */
    int totalPicturesFound = 0;

    JSONObject objJsonForFlavor = null;
    JSONObject objJsonForUserType = null;

    /**
     * Set only by the iOS layout reader, when the record has a HumanCommunityManager key.
     */
    boolean isCommunityManager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        mNameField = (EditText) findViewById(R.id.name);

        mPicNumField = (EditText) findViewById(R.id.picNum);

        mProfileImage = (ImageView) findViewById(R.id.profileImage);
        mCityStateTextView = (TextView) findViewById(R.id.city_state_text);

        // adds text boxes for each attribute in attributes.json
        loadDynamicAttributes();

        // Get data passed in the intent
        Bundle b = getIntent().getExtras();
        // Without extras, userId stays empty and nothing is loaded, so the attribute fields keep
        // their hints.
        if (b != null) {
            userId = b.getString("userId");
            enableDirectMessageButton = b.getBoolean("enableDirectMessageButton");
            // This record is what both readers load and what the flag action marks.
            cardUserDatabase = Singleton.getCurrentUserDb(userId);


            // Both readers fill the same fields from different key layouts: the iOS one resolves
            // storage paths to download URLs, the other reads URLs directly.
            if (Singleton.getInstance().useIosDb) {
                getUserInfoIosDb();
            } else {
                getUserInfoAndroidDb();

            }
        }

        // Only ACTION_DOWN acts. A tap on the right half pages forward and a tap on the left half
        // pages back, except at slot 0, where any tap pages forward. Example: width 1000 and x 600
        // give 0.6, so loadNextImage runs.
        mProfileImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    int width = v.getMeasuredWidth();

                    // The cast to double keeps the ratio from truncating to 0.
                    if((double) x/width > 0.5 || currentImageIndex == 0) {
                        Log.d("Right Touch Event", "Touch event at " + x + " " + y + "w: " + width);
                        loadNextImage();
                    } else {
                        Log.d("Left Touch Event", "Touch event at " + x + " " + y + "w: " + width);
                        loadPreviousImage();
                    }
                }

                // Returning true consumes the touch, so the later events of the same gesture keep
                // coming to this listener.
                return true;
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Hides the keyboard only while an input method is accepting text.
     */
    private void hideSoftKeyBoard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if(imm.isAcceptingText()) { // verify if the soft keyboard is open
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_details, menu);

        // The direct message item shows only when the opening intent asked for it; the uid item is
        // always hidden.
        if (!enableDirectMessageButton){
            MenuItem item = menu.findItem(R.id.directMessage);
            item.setVisible(false);
        }

        MenuItem item = menu.findItem(R.id.showUid);
        item.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id) {
            case R.id.back:
                finish();
                break;
            // go to chat
            case R.id.directMessage:
                Singleton.showToast(getBaseContext(), "direct message");
                directMessageUser();
                break;
            // Writes two mirrored entries keyed by user id, so flagging the same user again
            // rewrites the same keys instead of adding new ones.
            case R.id.flagUser:
                // flag in firebase
                Singleton.getCurrentUserDb(userId).child("flaggedBy").child(Singleton.loggedInUserId).setValue(true);
                Singleton.getLoggedInUserDb().child("flaggedOthers").child(userId).setValue(true);
                Singleton.showToast(getBaseContext(), "You have flagged this user.  Thank you.");
                break;
            case R.id.showUid:
                Singleton.makeSnackBar(findViewById(android.R.id.content), "not available", "ok");
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Builds the conversation id, registers it for both users, then opens ChatActivity with the
     * name and city from the profile read, which are still null if that read has not finished.
     */
    void directMessageUser(){
        // moves the user to the chat for direct messaging
        Intent intent = new Intent(getBaseContext(), ChatActivity.class);
        Bundle b = new Bundle();

        b.putString("matchId", userId);
        b.putString("matchName", name);
        b.putString("matchDistance", cityState);
        // The id is named as MainActivity names a match: a "Male" user puts the other id first,
        // anyone else their own, so both sides of a match reach the same conversation. Two users
        // of the same type ("family" is "Male"), as in the forum, put the lesser id first instead,
        // so the id does not depend on which of them starts.
        boolean otherIdFirst = Singleton.loggedInUserSex.equals("Male");
        // Example: logged in as "Male" and viewing a user who is not of the male type, the flag
        // stays true and the id is other_self. When both users share a type, with ids "a" (other)
        // and "b" (self), the id is "a_b" from either side.
        if (otherIdFirst == Singleton.maleType.equals(userType)) {
            otherIdFirst = userId.compareTo(Singleton.loggedInUserId) < 0;
        }
        String convoId = otherIdFirst ? userId + "_" + Singleton.loggedInUserId : Singleton.loggedInUserId + "_" +  userId;
        // The id is stored under chatsUsersToConvos for both users, so each one's list of
        // conversations includes it.
        Singleton.getBaseDatabaseReference().child("chatsUsersToConvos").child(userId).child(convoId).setValue(true);
        Singleton.getBaseDatabaseReference().child("chatsUsersToConvos").child(Singleton.loggedInUserId).child(convoId).setValue(true);
        b.putString("convoId", convoId);

        // The chat is started from the base context rather than from this activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(b);
        getBaseContext().startActivity(intent);

    }

    /**
     * Moves to the next filled slot after the current one. If none is left, the index stays put
     * and updateImage redraws the same picture. Forward paging stops at slot 5 whatever
     * maxPicturesNum is.
     */
    void loadNextImage() {
        if (currentImageIndex == 5) {
            return;
        }
        int previousImageIndex = currentImageIndex;
        for (int i = (previousImageIndex + 1); i < Singleton.maxPicturesNum; i++){
            if (profileImageUrlArr[i] != null){
                currentImageIndex = i;
                break;
            }
        }
        updateImage();
    }

    /**
     * Mirror of loadNextImage, scanning down toward slot 0.
     */
    void loadPreviousImage(){
        if (currentImageIndex == 0) {
            return;
        }
        int previousImageIndex = currentImageIndex;
        for (int i = (previousImageIndex - 1); i >= 0; i--){
            if (profileImageUrlArr[i] != null){
                currentImageIndex = i;
                break;
            }
        }
        updateImage();
    }

    /**
     * Example: slots 0 and 3 are filled and the total is 2. At slot 3 the count covers slots 0 to
     * 3 and finds two, so the label reads "2/2".
     */
    public void updateImage(){
        String imageUrl;
        imageUrl = profileImageUrlArr[currentImageIndex];
        // Empty slots leave the image and label untouched. The label shows this slot's picture
        // number (its place among the pictures found, in slot order) over the total found.
        if (imageUrl != null) {
            Glide.with(getApplication()).load(imageUrl).into(mProfileImage);
            int picNum = 0;
            for (int i = 0; i <= currentImageIndex; i++) {
                if (profileImageUrlArr[i] != null) {
                    picNum++;
                }
            }
            mPicNumField.setText(picNum + "/" + totalPicturesFound);
        }
    }

    /**
     * Counts the filled entries of the three parallel arrays below; entry i pairs a database key
     * with its answer field and its title.
     */
    int numAttributes = 0;

    String [] attributeNames;
    EditText[] attributesEditTextArr;
    String [] attributeTitles;

    /**
     * Picks the questions for the opposite user type: a logged-in "Male" sees the femaleType
     * entries and anyone else the maleType ones, while the all-users flavor always uses maleType.
     * Each key adds a read-only title field and an answer field to the layout.
     */
    private void loadDynamicAttributes(){
        // automatically load the attributes from a json file
        Context context = getBaseContext();
        String loadedJsonString = Singleton.loadJsonFile(context, "attributes.json");
        try {
            objJsonForFlavor = new JSONObject(loadedJsonString);

            if (Singleton.getInstance().loggedInUserSex.equals("Male")) {
                objJsonForUserType = (JSONObject) objJsonForFlavor.get(Singleton.getInstance().femaleType);
            } else {
                objJsonForUserType = (JSONObject) objJsonForFlavor.get(Singleton.getInstance().maleType);
            }

            if (Singleton.isGetAllUsersFlavor()) {
                objJsonForUserType  = (JSONObject) objJsonForFlavor.get(Singleton.getInstance().maleType);
            }

            // The arrays have room for 100 attributes.
            attributesEditTextArr = new EditText[100];
            attributeNames = new String[100];
            attributeTitles = new String[100];

            Iterator<String> iter = objJsonForUserType.keys();

            while (iter.hasNext()) {
                String key = iter.next();
                // Each entry must hold name, question, profileTitle and indexOnPage. A missing key
                // throws JSONException, which ends the loop and keeps the attributes already
                // added.
                JSONObject val = (JSONObject) objJsonForUserType.get(key);

                int index = (int) val.get("indexOnPage");

                String name = (String) val.get("name");
                String question = (String) val.get("question");
                String title = (String) val.get("profileTitle");

                Log.d("debug", key + ", " + index + ", " + name);

                // Fields are appended in the JSON keys' iteration order, title first, then answer.
                LinearLayout linear_layout_in_settings = (LinearLayout) findViewById(R.id.attribute_linear_layout);

                EditText titleText = new EditText(getBaseContext());
                titleText.setText(title + ":");
                titleText.setTextColor(Color.parseColor("#778899"));
                titleText.setFocusable(false);
                LinearLayout.LayoutParams mParams0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleText.setLayoutParams(mParams0);
                linear_layout_in_settings.addView(titleText);

                EditText editText = new EditText(getBaseContext());
                editText.setHint("user has not answered");
                editText.setHintTextColor(Color.parseColor("#a9a9a9"));
                editText.setTextColor(Color.parseColor("#000000"));
                // Not focusable, so the viewed user's answers cannot be edited here.
                editText.setFocusable(false);
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                editText.setLayoutParams(mParams);
                linear_layout_in_settings.addView(editText);

                attributeNames[numAttributes] = name;
                attributesEditTextArr[numAttributes] = editText;
                attributeTitles[numAttributes] = title;
                numAttributes++;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Reads the record once, in the iOS key layout. Pictures are listed under imageVec as storage
     * paths, and each is resolved to a download URL asynchronously, so slots fill and the total
     * grows in whatever order the URLs arrive.
     */
    private void getUserInfoIosDb() {
        cardUserDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // called when data message arrives
                if (dataSnapshot.exists() && dataSnapshot.getChildrenCount() > 0) {
                    // The children check means the snapshot holds a map, so this cast applies.
                    Map<String, Object> map = (Map<String, Object>) dataSnapshot.getValue();
                    String name1 = "";
                    String name2 = "";
                    if (map.get("displayedName1") != null) {
                        name1 = map.get("displayedName1").toString();
                    }
                    if (map.get("displayedName2") != null) {
                        name2 = map.get("displayedName2").toString();
                    }
                    // When neither name part is present, the name is a single space.
                    name = name1 + " " + name2;
                    mNameField.setText(name);
                    mNameField.setKeyListener(null);

                    if (map.get("email") != null) {
                        email = map.get("email").toString();
                    }

                    // Only this reader sets userType; in the other layout it stays null, which
                    // directMessageUser treats as not the male type.
                    if (map.get("userType") != null) {
                        userType = map.get("userType").toString();
                    }

                    if (map.get("displayedCityState") != null) {
                        cityState = map.get("displayedCityState").toString();
                        mCityStateTextView.setText(cityState);
                    }

                    if (map.get("HumanCommunityManager") != null) {
                        isCommunityManager = true;
                    }

                    // Slot 0 is handled on its own because only its arrival draws a picture; the
                    // other slots only fill the array and update the label.
                    if (dataSnapshot.child("imageVec").exists() && dataSnapshot.child("imageVec").child("0").exists()) {
                        String imageGsPath = ((Map<String, Object>) dataSnapshot.child("imageVec").child("0").getValue()).get("imagePath").toString();
                        StorageReference imageStorageRef = Singleton.getInstance().getStorageRef().child(imageGsPath);
                        imageStorageRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String profileImageUrlHttp = uri.toString();
                                profileImageUrlArr[0] = profileImageUrlHttp;

                                // An empty URL falls back to the launcher icon.
                                if (profileImageUrlArr[0] != null && !profileImageUrlArr[0].equals("")) {
                                    Glide.with(getApplication()).load(profileImageUrlArr[0]).into(mProfileImage);
                                } else {
                                    Glide.with(getApplication()).load(R.mipmap.ic_launcher).into(mProfileImage);
                                }

                                totalPicturesFound++;
                                // first picture found, so thats number 1
                                indexToPicNum[0] = 1;
                                pictureNumberForDisplay[0] = 1;
                                mPicNumField.setText("1" + "/" + totalPicturesFound);
                            }
                        });
                    }

                    // want to start at the second earliest picture number in the database: 1
                    for (int i = 1; i < Singleton.maxPicturesNum; i++) {
                        if (dataSnapshot.child("imageVec").exists() && dataSnapshot.child("imageVec").child(String.valueOf(i)).exists()) {
                            String imageGsPath = ((Map<String, Object>) dataSnapshot.child("imageVec").child(String.valueOf(i)).getValue()).get("imagePath").toString();
                            StorageReference imageStorageRef = Singleton.getInstance().getStorageRef().child(imageGsPath);
                            // Final copy of i, so each callback writes to the slot it was started
                            // for.
                            final int profileInd = i;
                            imageStorageRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    String profileImageUrlHttp = uri.toString();
                                    profileImageUrlArr[profileInd] = profileImageUrlHttp;
                                    totalPicturesFound++;
                                    indexToPicNum[profileInd] = (profileInd + 1);
                                    pictureNumberForDisplay[profileInd] = totalPicturesFound + 1;

                                    // The label keeps showing 1 because the first picture is on
                                    // screen; only the total changes as URLs arrive.
                                    mPicNumField.setText("1" + "/" + totalPicturesFound);
                                }
                            });
                        }
                    }

                    // prevent user from entering numbers in the picNumField (cant do that)
                    mPicNumField.setKeyListener(null);

                    String attributesDbName = Singleton.getAttributesDbName();
                    // Answers sit under the child named by getAttributesDbName, and each stored
                    // answer is cast to String.
                    if (map.get(attributesDbName) != null) {
                        Map<String, Object> mapAttributes = (Map<String, Object>) dataSnapshot.child(attributesDbName).getValue();
                        Object attributeObj;
                        // Answers are matched by key against the fields built by
                        // loadDynamicAttributes: stored keys with no field are ignored, and fields
                        // with no answer keep their hint.
                        for (int i = 0; i < numAttributes; i++) {
                            if (mapAttributes.get(attributeNames[i]) != null) {
                                attributeObj = mapAttributes.get(attributeNames[i]);
                                if (attributeObj != null) {
                                    String attributeStr;
                                    attributeStr = (String) attributeObj;
                                    attributesEditTextArr[i].setText(attributeStr);
                                }
                            }
                        }
                    }
                }
            }

            // A cancelled read leaves the view showing the hints and no picture.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    // handle the case in which the android database is used
    private void getUserInfoAndroidDb() {
        // Reads the record once, in the Android layout, where picture URLs are stored directly
        // under keys profileImageUrl0 onward, so the whole view is filled inside this callback.
        cardUserDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // called when data message arrives
                if (dataSnapshot.exists() && dataSnapshot.getChildrenCount() > 0) {
                    Map<String, Object> map = (Map<String, Object>) dataSnapshot.getValue();
                    if (map.get("name") != null) {
                        name = map.get("name").toString();
                        mNameField.setText(name);
                        mNameField.setKeyListener(null);
                    }

                    if (map.get("cityState") != null) {
                        cityState = map.get("cityState").toString();
                        mCityStateTextView.setText(cityState);
                    }

                    boolean imageFound = false;
                    // profileImageUrl0 takes priority, and profileImageUrl fills slot 0 only when
                    // it is absent.
                    if (map.get("profileImageUrl0") != null) {
                        profileImageUrlArr[0] = map.get("profileImageUrl0").toString();
                        imageFound = true;
                        currentImageIndex = 0;
                    } else if (map.get("profileImageUrl") != null) {
                        profileImageUrlArr[0] = map.get("profileImageUrl").toString();
                        imageFound = true;
                        currentImageIndex = 0;
                    }

                    if (imageFound) {
                        // The value "default" shows the launcher icon in place of a download.
                        switch (profileImageUrlArr[0]) {
                            case "default":
                                Glide.with(getApplication()).load(R.mipmap.ic_launcher).into(mProfileImage);
                                break;
                            default:
                                Glide.with(getApplication()).load(profileImageUrlArr[0]).into(mProfileImage);
                                break;
                        }

                        totalPicturesFound = 1;
                        // indexToPicNum holds the running count of pictures up to each slot: with
                        // pictures in slots 0 and 2, slot 2 maps to 2.
                        indexToPicNum[0] = totalPicturesFound;
                    }

                    // want to start at the second earliest picture number in the database: 1
                    for (int i = 1; i < Singleton.maxPicturesNum; i++) {
                        String imageUrl = "profileImageUrl" + i;

                        if (map.get(imageUrl) != null) {
                            profileImageUrlArr[i] = map.get(imageUrl).toString();
                            totalPicturesFound++;
                            indexToPicNum[i] = totalPicturesFound;
                        }
                    }

                    // With no pictures at all, the label reads "1/0".
                    mPicNumField.setText("1" + "/" + totalPicturesFound);

                    // prevent user from entering numbers in the picNumField (cant do that)
                    mPicNumField.setKeyListener(null);

                    // Same matching as the iOS reader, but under a fixed "attributes" child.
                    if (map.get("attributes") != null) {
                        Map<String, Object> mapAttributes = (Map<String, Object>) dataSnapshot.child("attributes").getValue();
                        for (int i = 0; i < numAttributes; i++) {
                            Object attributeObj = mapAttributes.get(attributeNames[i]);
                            String attributeStr;
                            if (attributeObj != null) {
                                attributeStr = (String) attributeObj;
                                attributesEditTextArr[i].setText(attributeStr);
                            }
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
