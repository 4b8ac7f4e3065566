package inseq.adopterandroid;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.storage.StorageReference;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import inseq.adopterandroid.BrowseProfiles.BrowseProfileActivity;
import inseq.adopterandroid.Cards.arrayAdapter;
import inseq.adopterandroid.Cards.cards;
import inseq.adopterandroid.Details.DetailsActivity;
import inseq.adopterandroid.Matches.MatchesActivity;
import inseq.adopterandroid.Rating.AppRater;
import inseq.adopterandroid.Startup.ChooseLoginRegistrationActivity;
import inseq.adopterandroid.Subjects.SubjectListActivity;
import inseq.adopterandroid.WelcomeScreen.WelcomeScreenActivity;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every loader appends to the same rowItems list and notifies the same adapter, so cards from any
 * loader end up in one stack on one fling container.
 */
public class MainActivity extends AppCompatActivity {

    private cards cards_data[];
    private arrayAdapter arrayAdapter;
    private int i;

    private FirebaseAuth mAuth;

    /**
     * Set once in onCreate from the signed-in user and used for the swipe paths, the conversation
     * names and the likedByVec listener path that onDestroy detaches.
     */
    private String currentUid;

    /**
     * Root users node from Singleton; full profiles, the Android-layout nope connections and the
     * all-users child listener all hang off it.
     */
    private DatabaseReference usersDb;

    /**
     * Backs the card adapter: loaders append to it and the fling listener removes index 0 when a
     * card leaves, each change followed by notifyDataSetChanged.
     */
    List<cards> rowItems;

    SwipeFlingAdapterView flingContainer;
    ListView listView;

    private LocationRequest mLocationRequest;
    /**
     * Recreated on each getLastLocationAndAddress call; only the last known location is read from
     * it, and no location updates are requested.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private long UPDATE_INTERVAL = 100000;  /* 100 secs */

    /**
     * Request code for the SMS permission, whose result onRequestPermissionsResult only logs; the
     * location request uses code 10 instead.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /**
         * explain: gets the users database reference
         */
        usersDb = Singleton.getUsersDb();

        /**
         * explain: gets current user id
         */
        mAuth = FirebaseAuth.getInstance();
        // getCurrentUser must be non-null here, so this screen requires a signed-in user;
        // currentUid is then read by the swipe handlers and listeners below.
        currentUid = mAuth.getCurrentUser().getUid();

        /**
         * explain: update date/timestamp
         */
        String currentTime = Singleton.getInstance().getCurrentTimestamp();
        // getSmallVecUsers sorts candidates by allVecSmall's lastLoginTimestamp, newest first.
        Singleton.getCurrentUserDb(currentUid).child("lastLoginTimestamp").setValue(currentTime);
        Singleton.getAllVecSmall().child(currentUid).child("lastLoginTimestamp").setValue(currentTime);

        /**
         * explain: func to initiate firebase storage
         */
        initializeFirebaseStorage();

        // Started before any card can be swiped, so that a right swipe can check whether the
        // card's user has already liked this user.
        startConnectionToLikedByVec();

        // One async read of the user's record; card loading starts from its callback, so the stack
        // stays empty until it answers.
        checkUserSex();

        rowItems = new ArrayList<cards>();
        // getLargeUserSnapshot appends to profileList alongside rowItems, so it is emptied
        // together with the fresh card list.
        Singleton.getInstance().profileList.clear();

        // The adapter reads rowItems directly, so appends made by the loaders show up once
        // notifyDataSetChanged is called.
        arrayAdapter = new arrayAdapter(this, R.layout.item, rowItems );

        flingContainer = (SwipeFlingAdapterView) findViewById(R.id.frame);
        // Kept in Singleton so code outside this activity can reach the same card container.
        Singleton.getInstance().flingContainerGlobal = flingContainer;

        // Runs on every creation; it only re-registers when no token is cached or a refresh was
        // flagged.
        updateFirebaseNotificationToken();

        flingContainer.setAdapter(arrayAdapter);
        flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                // Called when the top card leaves; index 0 is the visible card, so removing it
                // shows the next one.
                rowItems.remove(0);
                arrayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                cards obj = (cards) dataObject;
                String cardUserId = obj.getUserId();
                // The nope goes where the active database layout expects it: nopeVec under the
                // swiper for the iOS layout, which getUserNopedVec reads back as seen ids on the
                // next load, or the card user's connections/nope child for the Android layout,
                // which getOppositeSexUsersAndroidDb checks.
                if (Singleton.getInstance().useIosDb) {
                    Singleton.getBaseDatabaseReference().child("nopeVec").child(currentUid).child(cardUserId).setValue(true);
                }
                else {
                    usersDb.child(cardUserId).child("connections").child("nope").child(currentUid).setValue(true);
                }
                // An empty adapter after the removal means no cards remain, so the next load or
                // batch is requested right away.
                if (arrayAdapter.getCount() == 0) {
                    Toast.makeText(MainActivity.this, "loading more matches", Toast.LENGTH_SHORT).show();
                    getNewMatches();
                }
                // The flag lives on this instance only, so the hint shows once per activity
                // instance, not once per install.
                if (!leftSwipeMessageShownOnce) {
                    Toast.makeText(MainActivity.this, "Left swipe means you do not wish to chat with this user", Toast.LENGTH_SHORT).show();
                    leftSwipeMessageShownOnce = true;
                }
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                cards obj = (cards) dataObject;
                String cardUserId = obj.getUserId();
                // The HUMANCM type skips likes entirely: every right swipe opens a conversation
                // with the card user at once.
                if (Constants.type == Singleton.Type.HUMANCM) {
                    makeConnectionMatch(cardUserId);
                    Singleton.showToast(getBaseContext(), "new connection with: " + cardUserId);
                    if (arrayAdapter.getCount() == 0) {
                        Toast.makeText(MainActivity.this, "loading more matches", Toast.LENGTH_SHORT).show();
                        getNewMatches();
                    }
                }
                else {
                    // Counts likes and chat requests in this instance; the review prompt shows on
                    // multiples of 12, e.g. the 12th and 24th right swipe show it and the 11th
                    // does not.
                    numLikesInSession++;
                    if ((numLikesInSession%12 == 0) && (numLikesInSession != 0)) {
                        showTwoButtonSnackbarForReview();
                    }
                    // swipeIsChatRequest is a one-shot flag set elsewhere; it is cleared here so
                    // the next right swipe is an ordinary like again. The conversation is only
                    // created when five minutes have passed since the last request on this device.
                    if (Singleton.getInstance().swipeIsChatRequest) {
                        makeSnackbarForView("You have sent a chat request to this user.");
                        Singleton.getInstance().swipeIsChatRequest = false;
                        Boolean passedEnoughTime = sufficientTimePassedSinceLastRequest();
                        if (passedEnoughTime) {
                            makeConnectionMatch(cardUserId);
                        }
                    }
                    else {
                        // The like is written in both directions: likeVec under the swiper feeds
                        // the seen-ids filter on the next load, and likedByVec under the card user
                        // feeds that user's live likedByVec list.
                        Singleton.getBaseDatabaseReference().child("likeVec").child(currentUid).child(cardUserId).setValue(true);
                        Singleton.getBaseDatabaseReference().child("likedByVec").child(cardUserId).child(currentUid).setValue(true);
                        Singleton.getInstance().sendPushNotification(cardUserId, "Someone liked you", "Person who liked your profile: " + Singleton.loggedInUserName);
                        if (!rightSwipeMessageShownOnce) {
                            Toast.makeText(MainActivity.this, "Right swipe means you wish to chat with this user", Toast.LENGTH_SHORT).show();
                            rightSwipeMessageShownOnce = true;
                        }

                        // likedByVec holds who already liked this user, kept current by
                        // startConnectionToLikedByVec; a hit here means the like is mutual, so a
                        // conversation is created.
                        if (likedByVec.contains(cardUserId)) {
                            makeConnectionMatch(cardUserId);
                        }
                    }
                    if (arrayAdapter.getCount() == 0) {
                        Toast.makeText(MainActivity.this, "loading more matches", Toast.LENGTH_SHORT).show();
                        getNewMatches();
                    }
                }
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
            }
        });


        flingContainer.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition, Object dataObject) {
                cards obj = (cards) dataObject;
                String userId = obj.getUserId();
                // Tapping a card opens that user's details instead of swiping it.
                goToDetails(userId);

            }
        });

    }

    /**
     * Counts image cards queued in the current all-users load; getNewMatches resets it, and once
     * it reaches numMatchesPerLoad further image users are not queued.
     */
    int matchesAdded = 0;
    int numLikesInSession = 0;

    /**
     * Parsed attributes file and the section for the type whose profiles this user browses, both
     * set by loadDynamicFrontCardAttributes.
     */
    JSONObject objJsonForFlavor = null;
    JSONObject objJsonForUserType = null;

    /**
     * Uids that liked the current user, added and removed by the likedByVec child listener.
     */
    ArrayList<String> likedByVec = new ArrayList<String>();
    ChildEventListener likedByVecListener;

    /**
     * Latest likeVec and nopeVec reads; they stay null while the user has none, and both loaders
     * turn them into seen ids.
     */
    DataSnapshot likedUsersSnapshot;
    DataSnapshot nopedUsersSnapshot;

    /**
     * Per-instance flags so each swipe-direction hint toast appears once per activity instance.
     */
    boolean rightSwipeMessageShownOnce = false;
    boolean leftSwipeMessageShownOnce = false;


    /**
     * Allows at most one chat request per 300 seconds, using a GMT timestamp kept in MyPrefsFile.
     * With nothing stored the request is allowed and now is stored. Example: a request stored 240
     * seconds ago gives 240 < 300, a snackbar and false, and the stored time stays; one stored 360
     * seconds ago gives true and now becomes the stored time.
     */
    private boolean sufficientTimePassedSinceLastRequest() {
        
        Date currentTime = Calendar.getInstance().getTime();
        Locale locale = new Locale("en_US_POSIX");
        // The stored string is later handed back to Singleton.getDate, so this format has to be
        // one that method can read.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
        // Formatting in GMT keeps the literal Z in the pattern accurate.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String currentTimestampStr = sdf.format(currentTime);

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        String timestampOfLastRequest = settings.getString("timestampOfLastRequest", "");
        boolean rVal = true;
        
        if ((timestampOfLastRequest.isEmpty()) || timestampOfLastRequest.equals("")) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("timestampOfLastRequest", currentTimestampStr);
            // commit writes synchronously, so the new time is stored before the request goes
            // ahead.
            editor.commit();
            rVal = true;
        }
        else {
            Date lastTimestampDate = Singleton.getInstance().getDate(timestampOfLastRequest);
            long diff = currentTime.getTime() - lastTimestampDate.getTime();
            // Whole seconds, truncated; if the clock was set back, diff is negative and the
            // request counts as too soon.
            long secondsDiff = TimeUnit.MILLISECONDS.toSeconds(diff);
            if (secondsDiff < 300) {
                makeSnackbarForView("Less than 5 minutes since last chat request, try again in 5 minutes.");
                rVal = false;
            }
            else {
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("timestampOfLastRequest", currentTimestampStr);
                editor.commit();
                rVal = true;
            }
        }
        return rVal;
    }


    /**
     * explain: keeps track of the users who liked the current user
     */
    private void startConnectionToLikedByVec() {
        // The listener is kept so onDestroy can detach it. onChildAdded fires once for each
        // existing liker and then for each new one, so the list fills in asynchronously after
        // onCreate.
        likedByVecListener = Singleton.getInstance().getBaseDatabaseReference().child("likedByVec").child(currentUid).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                String likedByUid = dataSnapshot.getKey();
                likedByVec.add(likedByUid);
            }
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            }
            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                String likedByUid = dataSnapshot.getKey();
                // A withdrawn like removes the uid, so a later right swipe on that user no longer
                // counts as mutual.
                likedByVec.remove(likedByUid);
            }
            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * explain: gets called when app is resumed
     *  -re-queries for new matches as necessary
     */
    @Override
    protected void onResume() {
        super.onResume();
        /**
         * explain: only query for new matches if the geofire setting was toggled.
         */
        if (Singleton.useGeoFireDidToggle) {
            // Cards, browsed profiles, nearbyUsers and the candidate list are cleared before
            // reloading, so results from the old setting do not mix in and the candidates are
            // fetched again. The flag is cleared afterwards, so later resumes do not reload.
            rowItems.clear();
            Singleton.getInstance().profileList.clear();
            arrayAdapter.notifyDataSetChanged();
            Singleton.getInstance().nearbyUsers.clear();
            allVecSmallOnDevice.clear();
            getNewMatches();
            Singleton.useGeoFireDidToggle = false;
        }

    }

    /**
     * The listeners that onCreate started and the last GeoQuery hold this activity, so they are
     * removed with it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener has to be removed from the same likedByVec/currentUid path it was added on.
        Singleton.getInstance().getBaseDatabaseReference().child("likedByVec").child(currentUid).removeEventListener(likedByVecListener);
        if (allUsersListener != null) {
            // Only set when the all-users loader ran, so it may be null.
            usersDb.removeEventListener(allUsersListener);
        }
        if (geoQuery != null) {
            geoQuery.removeAllListeners();
        }
    }

    /**
     * explain: gets firebase notification token
     *      registers and stores it again when there is no stored token or it was refreshed
     */
    public void updateFirebaseNotificationToken() {

        // The token is cached in the default shared preferences, not in MyPrefsFile.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final String storedToken = sharedPreferences.getString("firebaseNotificationToken", "");

        /** 
         * explain: new user or refreshed token
         */
        if (storedToken.isEmpty() || Singleton.getInstance().tokenIsRefreshed){
            // Fetches the current token, registers it through Singleton for this uid, writes it
            // under firebaseToken in the user record and caches it, then clears the refresh flag
            // so later calls take the else branch.
            Singleton.getInstance().firebaseNotificationToken = FirebaseInstanceId.getInstance().getToken();
            Singleton.getInstance().registerToSendPushNotifications(Singleton.getInstance().firebaseNotificationToken, currentUid);
            DatabaseReference firebaseTokenDbRef = Singleton.getInstance().getLoggedInUserDb();
            firebaseTokenDbRef.child("firebaseToken").setValue(Singleton.getInstance().firebaseNotificationToken);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("firebaseNotificationToken", Singleton.getInstance().firebaseNotificationToken);
            editor.commit();

            Singleton.getInstance().tokenIsRefreshed = false;
        }
        else {
            // Even with a cached token the Singleton field is refilled from the library on each
            // call.
            Singleton.getInstance().firebaseNotificationToken = FirebaseInstanceId.getInstance().getToken();
        }
    }

    /** 
     * explain: loads the logged in user's snapshot, id and displayed name
     */
    private void getDataSnapshotForUser() {
        // Reads the record once and keeps the whole snapshot in Singleton. loggedInUserName
        // becomes displayedName1 and displayedName2 joined by a space, e.g. Sam and Lee give Sam
        // Lee, and a missing part leaves a leading or trailing space; the like and match push
        // notifications put this name in their text.
        DatabaseReference loggedInUserDb = Singleton.getInstance().getLoggedInUserDb();
        loggedInUserDb.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    Singleton.getInstance().loggedInUserObject = dataSnapshot;
                    if (dataSnapshot.hasChild("uid")) {
                        // loggedInUserId is only overwritten when the record has a uid child;
                        // checkUserSex already set it from the auth user.
                        Singleton.getInstance().loggedInUserId = dataSnapshot.child("uid").getValue().toString();
                    }
                    String name1 = "";
                    String name2 = "";
                    if (dataSnapshot.child("displayedName1").exists()) {
                        name1 = dataSnapshot.child("displayedName1").getValue().toString();
                    }
                    if (dataSnapshot.child("displayedName2").exists()) {
                        name2 = dataSnapshot.child("displayedName2").getValue().toString();
                    }
                    String currentUserName = name1 + " " + name2;
                    Singleton.getInstance().loggedInUserName = currentUserName;

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }



    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {

        // Shown each time the menu opens until editProfileMessage is true in MyPrefsFile; nothing
        // in this activity sets that flag.
        showEditProfileInstructions();
        return super.onMenuOpened(featureId, menu);
    }

    private void showEditProfileInstructions() {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        boolean editProfileMessageShown = settings.getBoolean("editProfileMessage", false);
        if (!editProfileMessageShown) {
            makeSnackbarForView(Singleton.getInstance().editProfile);
        }
    }

    public void makeSnackbarForView(String message) {
        // Anchored on the content root view so it can show over whatever the screen holds.
        Singleton.makeSnackBar(findViewById(android.R.id.content), message, "Ok");
    }

    /**
     * The text is handed over in the message extra.
     */
    public void startMessageActivity(String message) {
        Intent intent = new Intent(MainActivity.this, InformationActivity.class);
        intent.putExtra("message", message);
        startActivity(intent);
    }


    private void showFamilyApplicationMessageIfNecessary() {
        // One read of Settings/familiesNeedApplication. When it is true, the application message
        // screen opens, a contact snackbar shows and familyNeedsApplication is set, which
        // checkApplicationNecessary later reads.
        Singleton.getBaseDatabaseReference().child("Settings").child("familiesNeedApplication").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if ((dataSnapshot != null)) {
                    if ((dataSnapshot.getKey().compareTo("familiesNeedApplication") == 0)) {
                        // getValue is cast to Boolean, so the setting is expected to be stored as
                        // a boolean value.
                        if ((Boolean) dataSnapshot.getValue()) {
                            final String applicationMsg = Singleton.getInstance().applicationMessage;
                            startMessageActivity(applicationMsg);
                            Singleton.makeSnackBar(findViewById(android.R.id.content), "email: contact@mail.example -- for safety, please fill out an application.", "Ok");
                            Singleton.getInstance().familyNeedsApplication = true;
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * explain: sets up firebase storage
     */
    private void initializeFirebaseStorage() {
        // Delegates storage setup to Singleton with this activity as the context.
        Singleton.getInstance().initFirebaseStorage(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        // True when a case below handled the item; anything else takes the superclass answer.
        boolean selected = false;

        switch(item.getItemId()) {
            case R.id.distanceMenuItem:
                selected = true;
                Intent distanceIntent = new Intent(MainActivity.this, DistanceActivity.class);
                startActivity(distanceIntent);
                break;
                
            case R.id.familyMenuItem:
                selected = true;
                Intent detailsIntent = new Intent(MainActivity.this, InformationActivity.class);
                // Each flavor passes a different boolean extra key: PET uses
                // petAdopterInstructions, ROOM ownerInstructions, HUMAN familyInstructions and
                // every other type userInstructions.
                String strInstructions = "userInstructions";
                if (Constants.type == Singleton.Type.PET) {
                    strInstructions = "petAdopterInstructions";
                }
                else if (Constants.type == Singleton.Type.ROOM) {
                    strInstructions = "ownerInstructions";
                }
                else if (Constants.type == Singleton.Type.HUMAN) {
                    strInstructions = "familyInstructions";
                }
                detailsIntent.putExtra(strInstructions, true);
                startActivity(detailsIntent);
                break;

            case R.id.groupChatMenuItem:
                selected = true;
                startGroupChat();
                break;

            case R.id.matchesMenuItem:
                selected = true;
                // Mirrors startGroupChat, which sets viewingGroupChat to true before opening the
                // subject list.
                Singleton.getInstance().viewingGroupChat = false;
                Intent intent = new Intent(MainActivity.this, MatchesActivity.class);
                startActivity(intent);
                break;

            case R.id.privacyPolicyMenuItem:
                selected = true;
                Intent privacyIntent = new Intent(MainActivity.this, InformationActivity.class);
                // HUMAN and SUPPORT each have their own privacy extra and every other type uses
                // the general one; the user agreement case below follows the same split.
                if (Constants.type == Singleton.Type.HUMAN) {
                    privacyIntent.putExtra("showPrivacyPolicyAdopter", true);
                }
                else if (Constants.type == Singleton.Type.SUPPORT) {
                    privacyIntent.putExtra("showPrivacyPolicyForum", true);
                }
                else {
                    privacyIntent.putExtra("showPrivacyPolicyGeneral", true);
                }
                startActivity(privacyIntent);
                break;

            case R.id.settingsMenuItem:
                selected = true;
                Intent settingsIntent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;

            case R.id.signoutMenuItem:
                selected = true;
                logoutUser();
                break;

            case R.id.userAgreementMenuItem:
                selected = true;
                Intent agreeIntent = new Intent(MainActivity.this, InformationActivity.class);
                if (Constants.type == Singleton.Type.HUMAN) {
                    agreeIntent.putExtra("showUserAgreementAdopter", true);
                }
                else if (Constants.type == Singleton.Type.SUPPORT) {
                    agreeIntent.putExtra("showUserAgreementForum", true);
                }
                else {
                    agreeIntent.putExtra("showUserAgreementGeneral", true);
                }
                startActivity(agreeIntent);
                break;

            case R.id.womanMenuItem:
                selected = true;
                Intent browseIntent = new Intent(MainActivity.this, BrowseProfileActivity.class);
                startActivity(browseIntent);
                break;

            default:
                // Items not handled here keep whatever the superclass returns.
                selected = super.onOptionsItemSelected(item);
        }
        
        return selected;
    }

    void showFirstTimeUserMessage() {
        showTwoButtonSnackbarForFirstTimeUser();
    }



    /**
     * Shares the apprater dontshowagain flag with the review prompt, so once it is set neither
     * snackbar shows. The stock snackbar view gets zero padding, a 20 pixel bottom margin and the
     * two_action_snackbar layout added inside it; LENGTH_INDEFINITE keeps it up until one of its
     * two buttons dismisses it.
     */
    void showTwoButtonSnackbarForFirstTimeUser() {
        final Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        boolean dontshowagain = prefs.getBoolean("dontshowagain", false);
        if (dontshowagain) {
            return;
        }

        String message = "To do this, log out and create a profile.";
        LinearLayout.LayoutParams objLayoutParams;
        objLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();

        FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        parentParams.setMargins(0, 0, 0, 20);
        layout.setLayoutParams(parentParams);
        layout.setPadding(0, 0, 0, 0);

        layout.setLayoutParams(parentParams);
        View snackView = (getLayoutInflater().inflate(R.layout.two_action_snackbar, null));
        TextView messageTextView = (TextView)snackView.findViewById(R.id.message_text_view);
        messageTextView.setText(message);
        TextView textViewOne = (TextView)snackView.findViewById(R.id.first_text_view);
        textViewOne.setText("Create Profile");
        textViewOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Allow", "first time user : log out");
                // Logging out finishes this activity, so the snackbar is dismissed on the way out.
                logoutUser();
                snackbar.dismiss();
            }
        });
        TextView textViewTwo = (TextView)snackView.findViewById(R.id.second_text_view);
        textViewTwo.setText("Not now");
        textViewTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Deny", "first time user : not now");
                //// do nothing
                snackbar.dismiss();
            }
        });

        layout.addView(snackView, objLayoutParams);
        snackbar.show();
    }

    /**
     * Signs out, stores firstTimeUser as false in both Singleton and MyPrefsFile, then opens the
     * login/registration choice and finishes this activity so the back button does not return
     * here.
     */
    public void logoutUser() {

        mAuth.signOut();

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Singleton.getInstance().firstTimeUser = false;
        editor.putBoolean("firstTimeUser", false);
        editor.commit();

        // go back to the ChooseLoginRegistrationActivity
        Intent welcomeIntent = new Intent(MainActivity.this, ChooseLoginRegistrationActivity.class);
        startActivity(welcomeIntent);
        finish();
        return;
    }



    /**
     * Opens settings only the first time: the editProfile flag is written before starting, so
     * every later call does nothing.
     */
    void startSettingsActivity() {
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        boolean editProfile = settings.getBoolean("editProfile", false);
        if (!editProfile) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("editProfile", true);
            editor.commit();

            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        }
    }
    /**
     * viewingGroupChat is set before the subject list starts, the opposite of the matches menu
     * item.
     */
    void startGroupChat() {
        Singleton.getInstance().viewingGroupChat = true;
        Intent intent = new Intent(this, SubjectListActivity.class);
        startActivity(intent);
    }
    void startWelcomeScreen() {
        // Started from checkUserSex for SUPPORT flavor users whose userType is not family.
        Intent intent = new Intent(this, WelcomeScreenActivity.class);
        startActivity(intent);
        return;
    }

    /**
     * Builds the conversation name so that both members derive the same one, with the Female
     * side's uid first. Example: family user A (Male) swiping mom user B gives B_A, and B swiping
     * A also gives B_A. The name is flagged true under chatsUsersToConvos for both uids, and the
     * card user gets a push notification.
     */
    private void makeConnectionMatch(String cardUserId) {
        String loggedInUserSex = Singleton.getInstance().loggedInUserSex;
        String convoName;
        if (loggedInUserSex.equals("Male")) {
            convoName = cardUserId + "_" + currentUid;
        }
        else {
            convoName = currentUid + "_" + cardUserId;
        }
        Singleton.getBaseDatabaseReference().child("chatsUsersToConvos").child(currentUid).child(convoName).setValue(true);
        Singleton.getBaseDatabaseReference().child("chatsUsersToConvos").child(cardUserId).child(convoName).setValue(true);
        Singleton.getInstance().sendPushNotification(cardUserId, "New Connection", "New Connection: " + Singleton.loggedInUserName);
    }

    void requestReview() {
    }


    /**
     * Looks up the platform dimension navigation_bar_height by name; getIdentifier returns 0 when
     * it does not exist, and the height stays 0 pixels.
     */
    public static int getNavBarHeight(Context c) {
        int result = 0;
        int resourceId = c.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = c.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Same layout and dontshowagain check as the first-time snackbar; it is reached from every
     * 12th right swipe, and only the positive button hands over to AppRater.
     */
    void showTwoButtonSnackbarForReview() {
        final Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        boolean dontshowagain = prefs.getBoolean("dontshowagain", false);
        if (dontshowagain) {
            return;
        }

        String message = "Enjoy the app?";
        LinearLayout.LayoutParams objLayoutParams;
        objLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();

        FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        parentParams.setMargins(0, 0, 0, 20);
        layout.setLayoutParams(parentParams);
        layout.setPadding(0, 0, 0, 0);

        layout.setLayoutParams(parentParams);
        View snackView = (getLayoutInflater().inflate(R.layout.two_action_snackbar, null));
        TextView messageTextView = (TextView)snackView.findViewById(R.id.message_text_view);
        messageTextView.setText(message);
        TextView textViewOne = (TextView)snackView.findViewById(R.id.first_text_view);
        textViewOne.setText("Yes!!");
        textViewOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Allow", "showTwoButtonSnackbarForReview() : allow clicked");
                // AppRater is given this activity as its context.
                AppRater.app_launched(MainActivity.this);
                snackbar.dismiss();
            }
        });
        TextView textViewTwo = (TextView)snackView.findViewById(R.id.second_text_view);
        textViewTwo.setText("Nope");
        textViewTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Deny", "showTwoButtonSnackbarForReview() : deny clicked");
                //// do nothing
                snackbar.dismiss();
            }
        });

        layout.addView(snackView, objLayoutParams);
        snackbar.show();
    }

    /**
     * Short toast helper that needs no instance.
     */
    static void makeToast(Context ctx, String s){
        Toast.makeText(ctx, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the stored userType onto a two-value sex field: family becomes Male, any other non-null
     * type Female, with the opposite stored beside it; the loaders and makeConnectionMatch depend
     * on these. With a type present it also loads the card attributes, starts one loader and, for
     * HUMAN, creates the community manager connection once. getDataSnapshotForUser runs whenever
     * the record exists, typed or not.
     */
    public void checkUserSex() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        final DatabaseReference userDb = usersDb.child(user.getUid());
        // Set from auth first, so the loaders' self-filter has an id before the record's uid is
        // read.
        Singleton.getInstance().loggedInUserId = user.getUid();
        userDb.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {
                    if (dataSnapshot.child("userType").getValue() != null) {
                        String userType = dataSnapshot.child("userType").getValue().toString();
                        Singleton.getInstance().loggedInUserSex = "";
                        if (userType.equals("family")) {
                            Singleton.getInstance().loggedInUserSex = "Male";
                        }
                        else {
                            Singleton.getInstance().loggedInUserSex = "Female";

                        }
                        switch (Singleton.getInstance().loggedInUserSex) {
                            case "Male":
                                Singleton.getInstance().loggedInUserSexOpposite = "Female";
                                break;
                            case "Female":
                                Singleton.getInstance().loggedInUserSexOpposite = "Male";
                                break;
                            default:
                                break;
                        }
                        String currentSex = Singleton.getInstance().loggedInUserSex;
                        //// in the support flavor, show the welcome screen to moms
                        if (Constants.type == Singleton.Type.SUPPORT) {
                            if (currentSex == "Female") {
                                startWelcomeScreen();
                            }
                        }

                        /**
                         * explain: get the custom front card attributes (used on card front).
                         */
                        String userIdFound = "";
                        if (dataSnapshot.hasChild("uid")) {
                            userIdFound = dataSnapshot.child("uid").getValue().toString();
                        }
                        // Must run before loading starts, since constructCardItem reads the card
                        // detail names this sets.
                        loadDynamicFrontCardAttributes(userIdFound);

                        // The flavor chooses the loader: the all-users child listener, or the
                        // batched chain that starts in getNewMatches.
                        if (Singleton.getInstance().isShowAllUsersOnRepeatFlavor()) {
                            getOppositeSexUsers_iOS_Db();
                        }
                        else {
                            getNewMatches();
                        }
                        if (Constants.type == Singleton.Type.HUMAN) {
                            // The hasConnectionWithCommunityManager child marks that the
                            // connection exists, so it is only created when the record lacks it.
                            if (!dataSnapshot.hasChild("hasConnectionWithCommunityManager")) {
                                Singleton.getInstance().createCommunityManagerConnection();
                            }
                        }
                    }
                    getDataSnapshotForUser();
                }
                else {
                    Log.d("debug", "new user not found in db");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    /**
     * Last GeoQuery started; kept so that a new load and onDestroy can drop its listeners.
     */
    GeoQuery geoQuery;

    /**
     * Entry point for a fresh load and for each later batch. It refreshes the geofire settings
     * from MyPrefsFile, then runs a GeoQuery followed by the liked/noped chain, runs the chain
     * without it, or, when candidates are already on the device, only downloads the next batch.
     * Geofire without coordinates hands off to getLastLocationAndAddress, whose result re-enters
     * here.
     */
    public void getNewMatches() {

        // Resets the image-card budget of the all-users loader; the batched chain does not read
        // it.
        matchesAdded = 0;

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        /**
         * explain: get user settings
         */
        boolean useGeoFireInSettings = settings.getBoolean("useGeoFire",false);
        Singleton.getInstance().useGeoFire = useGeoFireInSettings;
        // Read as a boxed Float, with 8047 when nothing was saved; the value becomes the GeoQuery
        // radius.
        Float geoFireRadiusKm = settings.getFloat("geoFireRadius", 8047);
        Singleton.getInstance().defaultRadius = geoFireRadiusKm.floatValue();

        /**
         * explain: check location permission to use geofire. if denied and geofire is on, quit.
         */
        boolean locationAllowed = checkLocationPermission(getBaseContext());
        // Without location permission, a permission request is shown. With geofire on, the load
        // stops here and resumes through getAddressAndUpload once a location arrives. With geofire
        // off, the plain list load continues, and with the permission the session's location is
        // fetched once for distances (the geofire branch below fetches its own).
        if (!locationAllowed)  {
            showPermissionDialog();
            if (Singleton.getInstance().useGeoFire) {
                return;
            }
        }
        else if (!Singleton.getInstance().useGeoFire && (Singleton.getInstance().latitude == 0) && (Singleton.getInstance().longitude == 0)) {
            getLastLocationAndAddress();
        }

        /**
         * explain: go through geofire if user settings set to useGeoFire and the small user list is not loaded yet,
         *      else query the small user list or download its next batch
         */
        boolean usePermissionForLocation = (Singleton.getInstance().useGeoFire && checkLocationPermission(getBaseContext()));
        // With candidates already on the device, the else branch fetches the next batch instead of
        // repeating the GeoQuery.
        if (usePermissionForLocation && (allVecSmallOnDevice.size() == 0)) {

            /**
             * need current location of user for geofire queries.
             *      if we haven't gotten the location in a session yet, then try to get with getLastLocationAndAddress().
             *      if we've set the singleton variables for latitude/longitude, then use those values.
             */
            if ((Singleton.getInstance().latitude == 0) && (Singleton.getInstance().longitude == 0)) {
                // getAddressAndUpload stores the coordinates and calls back into getNewMatches, so
                // the GeoQuery starts on that second pass.
                getLastLocationAndAddress();
            }
            else {
                GeoLocation geoLocation = new GeoLocation(Singleton.getInstance().latitude, Singleton.getInstance().longitude);
                // The previous load's query stops, so only this one reports keys and starts the chain.
                if (geoQuery != null) {
                    geoQuery.removeAllListeners();
                }
                // Centered on the session coordinates, with the radius read from settings above.
                geoQuery = Singleton.getInstance().geoFire.queryAtLocation(geoLocation, Singleton.getInstance().defaultRadius);
                geoQuery.addGeoQueryEventListener(new GeoQueryEventListener() {
                    @Override
                    public void onKeyEntered(String key, GeoLocation location) {
                        // Each uid inside the radius is recorded, and getSmallVecUsers keeps only
                        // these when geofire is on; exits are ignored, so a uid stays listed once
                        // it has entered.
                        Singleton.getInstance().nearbyUsers.add(key);
                    }
                    @Override
                    public void onKeyExited(String key) {
                    }
                    @Override
                    public void onKeyMoved(String key, GeoLocation location) {

                    }
                    @Override
                    public void onGeoQueryReady() {
                        /**
                         * explain: next step for searching is to get snapshots of users liked and noped by the current user.
                         */
                        getUserLikedVec();
                    }
                    @Override
                    public void onGeoQueryError(DatabaseError error) {
                    }
                });
            }
        }
        else {
            // An empty list means no candidates were read yet, so the whole chain runs; otherwise
            // the next batch of ten is requested.
            if (allVecSmallOnDevice.size() == 0) {
                getUserLikedVec();
            }
            else {
                downloadNextBatchOfLargeUserSnapshots();
            }
        }
    }

    /**
     * explain: gets the users liked by the current user
     *      this func calls getUserNopedVec() to continue the query.
     */
    public void getUserLikedVec() {
        // One read of likeVec under this uid; with no likes, likedUsersSnapshot keeps its earlier
        // value, which is null if it was never set.
        final DatabaseReference userLikeVecDb = Singleton.getInstance().getBaseDatabaseReference().child("likeVec").child(Singleton.getInstance().getUid());
        userLikeVecDb.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    likedUsersSnapshot = dataSnapshot;
                }
                // Called whether or not the user liked anyone, so the chain goes on after any
                // answer with data; a cancelled read ends it here.
                getUserNopedVec();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * explain: called after getUserLikedVec() in the query for current users swipes.
     */
    public void getUserNopedVec() {

        final DatabaseReference userNopeVecDb = Singleton.getInstance().getBaseDatabaseReference().child("nopeVec").child(Singleton.getInstance().getUid());
        userNopeVecDb.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    nopedUsersSnapshot = dataSnapshot;
                }
                // Continues whether or not any nope exists, the same way getUserLikedVec
                // continues.
                getSmallVecUsers();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * explain: called after getUserNopedVec(), gets the small user objects, then sorts them by timestamp
     *      then proceeds to download the large user snapshots
     */
    public void getSmallVecUsers() {

        String oppositeUserType;
        // The type to show comes from the opposite sex field: a family user (Male, opposite
        // Female) gets mom profiles and anyone else gets family profiles.
        if (Singleton.getInstance().loggedInUserSexOpposite.equals("Male")) {
            oppositeUserType = "family";
        }
        else {
            oppositeUserType = "mom";
        }
        final String oppositeUserTypeFinal = oppositeUserType;

        /**
         * explain: gets previously swiped (end result being like/nope) user ids
         */
        final ArrayList<String> seenIds = new ArrayList<>();
        // Both snapshots are null-checked because the earlier reads leave them null when the user
        // has no likes or nopes; a uid both liked and noped appears twice, which contains
        // tolerates.
        if ((likedUsersSnapshot != null) && (likedUsersSnapshot.getChildrenCount() > 0)) {
            for (DataSnapshot matchId : likedUsersSnapshot.getChildren()) {
                if (matchId.exists()) {
                    seenIds.add(matchId.getKey());
                }
            }
        }
        if ((nopedUsersSnapshot != null) && (nopedUsersSnapshot.getChildrenCount() > 0)) {
            for (DataSnapshot matchId : nopedUsersSnapshot.getChildren()) {
                if (matchId.exists()) {
                    seenIds.add(matchId.getKey());
                }
            }
        }

        /**
         * explain: the allVecSmallRef reference is to a "smaller" snapshot of a user that holds less information, for
         *      the purposes of downloading.
         */
        DatabaseReference allVecSmallRef = Singleton.getInstance().getAllVecSmall();
        // One read of the whole small-user node; each child key is a uid.
        allVecSmallRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot smallUidSnapshot : dataSnapshot.getChildren()) {

                    String userType = "";
                    String lastLoginTimestamp = "";
                    String location = "";
                    // Missing fields stay empty strings, so an entry without userType only passes
                    // in the get-all-users flavor.
                    String uid = smallUidSnapshot.getKey();

                    // userType
                    if(smallUidSnapshot.hasChild("userType")) {
                        userType = smallUidSnapshot.child("userType").getValue().toString();
                    }
                    // lastLoginTimestamp
                    if(smallUidSnapshot.hasChild("lastLoginTimestamp")) {
                        lastLoginTimestamp = smallUidSnapshot.child("lastLoginTimestamp").getValue().toString();
                    }
                    // location
                    if(smallUidSnapshot.hasChild("location")) {
                        location = smallUidSnapshot.child("location").getValue().toString();
                    }

                    // As in the live listener, swiped users, the current user and, with geofire
                    // on, users the GeoQuery did not report are skipped.
                    if (seenIds.contains(uid) || uid.equals(Singleton.getInstance().loggedInUserId)
                            || (Singleton.getInstance().useGeoFire && !Singleton.getInstance().nearbyUsers.contains(uid))) {
                        continue;
                    }
                    // Example: a family user keeps only entries whose userType is mom, unless the
                    // flavor takes all users.
                    if (userType.equals(oppositeUserTypeFinal) || (Singleton.getInstance().isGetAllUsersFlavor())) {
                        SmallUid smallUid = new SmallUid(uid, lastLoginTimestamp, userType, location, false);
                        // getNewMatches only reaches this read while the list is empty, so these
                        // appends do not duplicate an earlier load.
                        allVecSmallOnDevice.add(smallUid);
                    }
                }

                /**
                 * explain: sort based on timestamp, to get newer users first.
                 */

                Collections.sort(allVecSmallOnDevice, Collections.reverseOrder(new SmallUidDateComparator()));
                // The first batch starts straight after sorting.
                downloadNextBatchOfLargeUserSnapshots();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    ////////// batching large user downloads ///////////

    int currentNumLargeUserSnapshotsBeingDownloaded = 0;
    /**
     * At most this many uids are requested per call.
     */
    int limitLargeUserSnapshotsBeingDownloaded = 10;
    /**
     * Sorted candidates, newest login first; the flag on each entry marks that its full profile
     * was already requested.
     */
    ArrayList<SmallUid> allVecSmallOnDevice = new ArrayList<>();

    /**
     * explain: batches requests for large user snapshots, limitLargeUserSnapshotsBeingDownloaded at a time
     */
    public void downloadNextBatchOfLargeUserSnapshots() {

        // Walks the sorted list from the start and requests each entry not yet requested, marking
        // it first so a later call skips it. The counter counts requests made in this round, not
        // downloads in flight: at the limit it resets to 0 and returns. Example: 25 candidates
        // give rounds of 10, 10 and 5; the last round leaves the counter at 5, so the next call
        // stops after 5 more.
        if (currentNumLargeUserSnapshotsBeingDownloaded < limitLargeUserSnapshotsBeingDownloaded) {

            for (int i = 0; i < allVecSmallOnDevice.size(); i++) {

                SmallUid smallUid = allVecSmallOnDevice.get(i);

                if (smallUid.largeSnapshotDownloaded == false) {

                    smallUid.largeSnapshotDownloaded = true;
                    currentNumLargeUserSnapshotsBeingDownloaded++;

                    // Nothing waits for the read, so cards arrive as reads answer and may not
                    // follow the sorted order.
                    getLargeUserSnapshot(smallUid.uid);

                    if (currentNumLargeUserSnapshotsBeingDownloaded == limitLargeUserSnapshotsBeingDownloaded) {
                        currentNumLargeUserSnapshotsBeingDownloaded = 0;
                        return;
                    }
                }
            }
        }
    }


    /**
     * explain: takes UID and loads the full snapshot into a card (digs into snapshot to get attributes)
     * @param uid
     */

    private int matchesCount = 0;
    /**
     * Reads the full user record once and turns it into a card appended to both profileList and
     * rowItems. The picture is imageUrls/0/imagePath, else imageUrls/1/imagePath, else a per-type
     * default picture.
     */
    public void getLargeUserSnapshot(String uid) {
        final String uidfinal = uid;
        DatabaseReference userDb = Singleton.getCurrentUserDb(uidfinal);
        userDb.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String profileImageUrlNew = "default";

                if(dataSnapshot.hasChild("imageUrls")) {
                    Log.d("debug", "uid for imageUrl: " + uidfinal);
                    if (dataSnapshot.child("imageUrls").hasChild("0")) {
                        profileImageUrlNew = dataSnapshot.child("imageUrls").child("0").child("imagePath").getValue().toString();
                    }
                    else if (dataSnapshot.child("imageUrls").hasChild("1")) {
                        profileImageUrlNew = dataSnapshot.child("imageUrls").child("1").child("imagePath").getValue().toString();
                    }
                }

                // The PET type has its own default picture; every other type uses the family one.
                if (profileImageUrlNew.equals("default")) {
                    if (Constants.type == Singleton.Type.PET) {
                        profileImageUrlNew = "https://firebasestorage.googleapis.com/v0/b/YOUR_PETS_BUCKET/o/images%2Ficon980.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                    }
                    else {
                        profileImageUrlNew = "https://firebasestorage.googleapis.com/v0/b/YOUR_ADOPTION_BUCKET/o/images%2Ffamily980.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                    }
                }

                /**
                 * explain: get distance from the stored location string (lat_<latitude>_lon_<longitude>)
                 */
                String distanceStr = "unknown distance";

                if(dataSnapshot.child("location").exists()) {
                    String locationStr = dataSnapshot.child("location").getValue().toString();
                    // Singleton turns the lat_/lon_ string into display text; without a location
                    // child the card says unknown distance.
                    distanceStr = Singleton.getInstance().getDistanceStringUsingLocationString(locationStr);
                }
                final String distanceStrFinal = distanceStr;

                /**
                 * explain: create card item
                 */
                cards item = constructCardItem(dataSnapshot, profileImageUrlNew, distanceStrFinal);
                // Only this loader also fills profileList; the all-users loader adds to rowItems
                // alone.
                Singleton.getInstance().profileList.add(item);
                rowItems.add(item);
                arrayAdapter.notifyDataSetChanged();
                matchesCount = matchesCount + 1;
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }




    /**
     * Kept so onDestroy can detach it; only getOppositeSexUsers_iOS_Db sets it.
     */
    ChildEventListener allUsersListener;

    /**
     * explain: listens on all users and adds a card for each matching user
     */
    public void getOppositeSexUsers_iOS_Db() {

        // Same mapping as in getSmallVecUsers: a family user gets mom profiles, anyone else family
        // profiles.
        String oppositeUserType;
        if (Singleton.getInstance().loggedInUserSexOpposite.equals("Male")) {
            oppositeUserType = "family";
        }
        else {
            oppositeUserType = "mom";
        }
        final String oppositeUserTypeFinal = oppositeUserType;

        /**
         * explain: gets previously swiped (end result being like/nope) user ids
         *      they are filtered out on the client device when hideSeenProfiles is set.
         */
        final ArrayList<String> seenIds = new ArrayList<>();
        // The liked and noped snapshots are whatever earlier reads stored; if none ran or found
        // anything, seenIds is empty and hideSeenProfiles removes nothing.
        if ((likedUsersSnapshot != null) && (likedUsersSnapshot.getChildrenCount() > 0)) {
            for (DataSnapshot matchId : likedUsersSnapshot.getChildren()) {
                if (matchId.exists()) {
                    seenIds.add(matchId.getKey());
                }
            }
        }
        if ((nopedUsersSnapshot != null) && (nopedUsersSnapshot.getChildrenCount() > 0)) {
            for (DataSnapshot matchId : nopedUsersSnapshot.getChildren()) {
                if (matchId.exists()) {
                    seenIds.add(matchId.getKey());
                }
            }
        }

        // A child listener fires once for every existing user, and again for each user added while
        // the activity lives; onDestroy removes it.
        allUsersListener = usersDb.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildId) {

                // Users without a userType child get no card at all.
                if (dataSnapshot.exists() && (dataSnapshot.child("userType").getValue() != null)) {

                    if (dataSnapshot.child("uid").exists()) {
                        String matchUid = dataSnapshot.child("uid").getValue().toString();
                        // Seen profiles are only dropped when hideSeenProfiles is set; otherwise
                        // already swiped users can show again.
                        if (Singleton.getInstance().hideSeenProfiles) {
                            if (seenIds.contains(matchUid)) {
                                return;
                            }
                        }
                    }
                    if (dataSnapshot.child("uid").exists()) {

                        String matchUid = dataSnapshot.child("uid").getValue().toString();
                        // With geofire off every user passes; with it on, only uids the GeoQuery
                        // reported.
                        boolean checkUser = (!Singleton.getInstance().useGeoFire || Singleton.getInstance().nearbyUsers.contains(matchUid));
                        if (checkUser) {
                            // The logged-in user never gets a card of their own.
                            if (!matchUid.equals(Singleton.getInstance().loggedInUserId)) {

                                String snapUserType = dataSnapshot.child("userType").getValue().toString();
                                if (snapUserType.equals(oppositeUserTypeFinal) || Singleton.getInstance().isGetAllUsersFlavor()) {

                                    String profileImageUrlNew = "default";

                                    /**
                                     * explain: get distance from the stored location string
                                     */
                                    String distanceStr = "unknown distance";

                                    if(dataSnapshot.child("location").exists()) {
                                        String locationStr = dataSnapshot.child("location").getValue().toString();
                                        distanceStr = Singleton.getInstance().getDistanceStringUsingLocationString(locationStr);
                                    }
                                    final String distanceStrFinal = distanceStr;

                                    // imageVec/0/imagePath holds a storage path, not a URL, so a
                                    // download URL is fetched before the card is built.
                                    if(dataSnapshot.child("imageVec").exists()
                                            && dataSnapshot.child("imageVec").child("0").exists()
                                            && dataSnapshot.child("imageVec").child("0").child("imagePath").exists()) {
                                        String imageGsPath = dataSnapshot.child("imageVec").child("0").child("imagePath").getValue().toString();
                                        final StorageReference imageStorageRef = Singleton.getInstance().getStorageRef().child(imageGsPath);
                                        final DataSnapshot dataSnapshot0 = dataSnapshot;
                                        // Only numMatchesPerLoad image cards are queued per load;
                                        // later image users are skipped, not deferred. Example: if
                                        // numMatchesPerLoad were 20, the 21st user with an image
                                        // would get no card until getNewMatches resets
                                        // matchesAdded.
                                        if (matchesAdded < Singleton.getInstance().numMatchesPerLoad) {
                                            matchesAdded++;
                                            Task<Uri> imageDownloadUri = imageStorageRef.getDownloadUrl();
                                            imageDownloadUri.addOnSuccessListener(new OnSuccessListener<Uri>() {

                                                @Override
                                                public void onSuccess(Uri uri) {
                                                    // Cards are added as URLs arrive, so their order
                                                    // follows download completion rather than listener
                                                    // order.
                                                    final String profileImageUrlNew = uri.toString();

                                                    cards item = constructCardItem(dataSnapshot0, profileImageUrlNew, distanceStrFinal);
                                                    rowItems.add(item);
                                                    arrayAdapter.notifyDataSetChanged();
                                                    matchesCount = matchesCount + 1;
                                                }
                                            });
                                            imageDownloadUri.addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception exception) {
                                                    // A failed URL lookup only logs: that user gets no
                                                    // card and still used one of the image slots.
                                                    Log.d("debug", exception.toString());
                                                }
                                            });

                                        }
                                    }
                                    else {
                                        /**
                                         * explain: this is for the case a user has no profile picture on server.
                                         */
                                        cards item = constructCardItem(dataSnapshot, profileImageUrlNew, distanceStrFinal);
                                        // Users without an image are added at once with the
                                        // default url and do not count against numMatchesPerLoad.
                                        rowItems.add(item);
                                        arrayAdapter.notifyDataSetChanged();
                                        matchesCount = matchesCount + 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * explain: constructs a card item to be added to the stack of swipable objects displayed to user
     * @param dataSnapshot0
     * @param profileImageUrlNew
     * @param distanceStrFinal
     * @return
     */
    cards constructCardItem(DataSnapshot dataSnapshot0, String profileImageUrlNew, String distanceStrFinal) {
        /**
         * explain: setup username for cards
         */
        String displayedName1 = "";
        // The card name is displayedName1 and displayedName2 joined by a space; e.g. only Sam
        // present gives Sam with a trailing space.
        if (dataSnapshot0.hasChild("displayedName1")) {
            displayedName1 = dataSnapshot0.child("displayedName1").getValue().toString();
        }
        String displayedName2 = "";
        if (dataSnapshot0.hasChild("displayedName2")) {
            displayedName2 = dataSnapshot0.child("displayedName2").getValue().toString();
        }
        String displayedName = displayedName1 + " " + displayedName2;

        /**
         * explain: get the front detail attributes for front card display
         */
        String attribute0 = Singleton.getInstance().cardDetail0;
        String attribute1 = Singleton.getInstance().cardDetail1;
        String att0str = "";
        String att1str = "";

        // cardDetail0 and cardDetail1 are attribute names set by loadDynamicFrontCardAttributes; a
        // present, non-empty value becomes title: value, e.g. title Age with value 30 gives Age:
        // 30. A missing or empty value leaves that line empty.
        if(dataSnapshot0.child("attributesDict").child(attribute0).exists()) {
            String attribute0_value = dataSnapshot0.child("attributesDict").child(attribute0).getValue().toString();
            if (!attribute0_value.equals("")) {
                att0str = Singleton.getInstance().cardDetailTitle0 +  ": " + attribute0_value;
            }
        }
        if(dataSnapshot0.child("attributesDict").child(attribute1).exists()) {
            String attribute1_value = dataSnapshot0.child("attributesDict").child(attribute1).getValue().toString();
            if (!attribute1_value.equals("")) {
                att1str = Singleton.getInstance().cardDetailTitle1 + ": " + attribute1_value;
            }
        }

        // HUMANCM replaces both detail lines with the uid and email, so those records need both
        // children.
        if (Constants.type == Singleton.Type.HUMANCM) {
            String userIdFound = dataSnapshot0.child("uid").getValue().toString();
            String email = dataSnapshot0.child("email").getValue().toString();
            att0str = "uid: " + userIdFound;
            att1str = "email: " + email;
        }
        // The card's user id is the snapshot key, which the swipe handlers then write under
        // likeVec, nopeVec or connections.
        cards item = new cards(dataSnapshot0.getKey(), displayedName, profileImageUrlNew, distanceStrFinal, att0str, att1str);
        return item;
    }



    /**
     * explain: listens on all users and adds a card for each unswiped opposite sex user (android db layout)
     */
    public void getOppositeSexUsersAndroidDb() {

        // Android-layout loader: adds a card for each user whose sex equals the opposite sex field
        // and whose connections hold no nope or yeps entry for this uid, as existing users arrive
        // and as new ones are added.
        usersDb.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                if (dataSnapshot.child("sex").getValue() != null) {
                    if (dataSnapshot.exists() && !dataSnapshot.child("connections").child("nope").hasChild(currentUid) && !dataSnapshot.child("connections").child("yeps").hasChild(currentUid)) {

                        String sex = dataSnapshot.child("sex").getValue().toString();

                        if (sex.equals(Singleton.getInstance().loggedInUserSexOpposite)) {
                            String profileImageUrl = "default";

                            // profileImageUrl0 wins over profileImageUrl; with neither, the card
                            // keeps default.
                            if(dataSnapshot.child("profileImageUrl0").getValue() != null) {
                                profileImageUrl = dataSnapshot.child("profileImageUrl0").getValue().toString();
                            }
                            else if(dataSnapshot.child("profileImageUrl").getValue() != null) {
                                profileImageUrl = dataSnapshot.child("profileImageUrl").getValue().toString();
                            }
                            // These cards carry no distance or detail lines, and their name comes
                            // from the name child.
                            cards item = new cards(dataSnapshot.getKey(), dataSnapshot.child("name").getValue().toString(), profileImageUrl, "unknown distance", "", "");
                            rowItems.add(item);
                            arrayAdapter.notifyDataSetChanged();
                            matchesCount = matchesCount + 1;
                        }
                    }
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * explain: opens the details page for the given user, passing the id in a bundle
     * @param userId
     */
    public void goToDetails(String userId) {
        // The id travels in a bundle under the key userId.
        Intent intent = new Intent(this, DetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("userId", userId);
        intent.putExtras(b);
        startActivity(intent);
    }


    /**
     * The View argument is not read; both of these only start the named screen.
     */
    public void goToSettings(View view) {
        Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
        startActivity(intent);
    }

    public void goToMatches(View view) {
        Intent intent = new Intent(MainActivity.this, MatchesActivity.class);
        startActivity(intent);
    }

    /**
     * Stores the coordinates in Singleton first, so with geofire on the getNewMatches call that
     * follows finds them and starts the GeoQuery. It then reverse-geocodes one address on the
     * calling thread; with no address it returns without uploading, and an IOException from the
     * geocoder is printed with nothing uploaded.
     */
    public void getAddressAndUpload(double latitude, double longitude) {

        Singleton.getInstance().latitude = latitude;
        Singleton.getInstance().longitude = longitude;

        if (Singleton.getInstance().useGeoFire) {
            getNewMatches();
        }

        final String city;
        final String state;
        final String country;
        final String countryCode;

        Geocoder geoCoder = new Geocoder(getBaseContext(), Locale.getDefault());

        try {
            // getFromLocation blocks until it answers and asks for at most one result.
            List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            city = addresses.get(0).getLocality();
            state = addresses.get(0).getAdminArea();
            country = addresses.get(0).getCountryName();
            countryCode = addresses.get(0).getCountryCode();

            /**
             * explain: check countries and states for restrictions on app functionality.
             */
            // The two lookups answer asynchronously, so the upload below runs from the last
            // answer: the country's, or in the United States the state's, which the country's
            // starts. The prohibition flags it reads also hold those set by an earlier run or a
            // denied location permission.
            final Runnable uploadIfAllowed = new Runnable() {
                @Override
                public void run() {
                    // checkLocationProhibited also sets locationProhibited when either flag is
                    // true; no step here resets the flags.
                    boolean allowGetMatches = !checkLocationProhibited();
                    if (allowGetMatches) {

                        /**
                         * explain: upload location to geofire
                         */
                        Singleton.getInstance().setGeofireLocation(Singleton.getInstance().getUid(), latitude, longitude);

                        // The GeoFire position written just above, keyed by uid, is what other
                        // users' GeoQueries find; the same city, state, country string goes to
                        // both the displayed and the real field.
                        String cityState = (city + ", " + state + ", " + country);

                        /**
                         * explain: upload location to firebase
                         */
                        HashMap<String, Object> locationDict = new HashMap<>();
                        locationDict.put("city", city);
                        locationDict.put("state", state);
                        locationDict.put("countryCode", countryCode);
                        locationDict.put("country", country);
                        locationDict.put("latitude", latitude);
                        locationDict.put("longitude", longitude);
                        // setValue replaces the whole locationData child in one write.
                        Singleton.getLoggedInUserDb().child("locationData").setValue(locationDict);
                        Singleton.getLoggedInUserDb().child("displayedCityState").setValue(cityState);
                        Singleton.getLoggedInUserDb().child("realCityState").setValue(cityState);

                        /**
                         * location string format: lat_<latitude>_lon_<longitude>
                         */
                        String lat = String.format("%.13f", latitude);
                        // Thirteen decimals each, e.g. 37.5 and -122.25 give
                        // lat_37.5000000000000_lon_-122.2500000000000; distance text on other
                        // users' cards is computed from this string.
                        String lon = String.format("%.13f", longitude);
                        String latLonStr = "lat_" + lat + "_lon_" + lon;
                        Singleton.getLoggedInUserDb().child("location").setValue(latLonStr);

                    }
                }
            };
            checkCountryProhibited(country, new Runnable() {
                @Override
                public void run() {
                    // Exact match on the geocoder's country name; only then is the state list
                    // read.
                    if (country.compareTo("United States") == 0) {
                        checkStateProhibited(state, uploadIfAllowed);
                    }
                    else {
                        uploadIfAllowed.run();
                    }
                }
            });

        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * True only for the HUMAN type, after the application setting was seen true, and only for a
     * family (Male) user.
     */
    public boolean checkApplicationNecessary() {
        boolean isFamilyAndNeedToSendApplication = false;
        if ((Constants.type == Singleton.Type.HUMAN)) {
            if (Singleton.getInstance().familyNeedsApplication) {
                if (Singleton.getInstance().loggedInUserSex.equals("Male")) {
                    isFamilyAndNeedToSendApplication = true;
                }
            }
        }
        return isFamilyAndNeedToSendApplication;
    }

    //// check if user has edited profile for the first time
    public boolean checkProfileNotEdited() {
        // Returns true until editProfileMessage is stored as true in MyPrefsFile.
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        boolean editProfileMessageShown = settings.getBoolean("editProfileMessage", false);
        boolean cannotShowMatches = !editProfileMessageShown;
        return cannotShowMatches;
    }

    public boolean checkLocationProhibited() {
        boolean cannotShowMatches = false;
        // Either flag blocks; locationProhibited is set as a side effect and is not cleared here.
        if ((Singleton.getInstance().countryProhibited == true) || (Singleton.getInstance().stateProhibited == true)) {
            cannotShowMatches = true;
            Singleton.getInstance().locationProhibited = true;
        }
        return cannotShowMatches;
    }

    /**
     * The country name is matched exactly against the keys of prohibitedCountries, and their
     * values are ignored. The flag is only ever set to true. next runs once the answer is in.
     */
    private void checkCountryProhibited(final String country, final Runnable next) {
        Singleton.getBaseDatabaseReference().child("prohibitedCountries").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // An empty or missing list leaves the flag as it was.
                if ((dataSnapshot != null) && (dataSnapshot.getChildrenCount() > 0)) {
                    for (DataSnapshot stateKey : dataSnapshot.getChildren()) {
                        String stateKeyString = stateKey.getKey();
                        if (stateKeyString.compareTo(country) == 0) {
                            Singleton.showToast(getBaseContext(), "country prohibited: " + country);
                            Singleton.getInstance().countryProhibited = true;
                        }
                    }
                }
                // Runs whether or not a match was found; a cancelled read never calls it, so no
                // upload follows then.
                next.run();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * The state name is matched exactly against the keys of prohibitedStates, and their values are
     * ignored. The flag is only ever set to true. next runs once the answer is in.
     */
    public void checkStateProhibited(final String state, final Runnable next) {
        Singleton.getBaseDatabaseReference().child("prohibitedStates").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if ((dataSnapshot != null) && (dataSnapshot.getChildrenCount() > 0)) {
                    for (DataSnapshot stateKey : dataSnapshot.getChildren()) {
                        String stateKeyString = stateKey.getKey();
                        if (stateKeyString.compareTo(state) == 0) {
                            Singleton.showToast(getBaseContext(), "state prohibited: " + state);
                            Singleton.getInstance().stateProhibited = true;
                        }
                    }
                }
                next.run();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    ////////////////  location permissions stuff


    public static boolean checkLocationPermission(Context context) {
        // Only coarse location is checked, so coarse alone counts as allowed.
        int accessCoarsePermission
                = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean hasPermissions = (accessCoarsePermission == PackageManager.PERMISSION_GRANTED);
        return hasPermissions;
    }

    private void showPermissionDialog() {
        boolean hasPermissions = checkLocationPermission(this);
        if (!hasPermissions) {
            // Asks for coarse and fine location with code 10; the answer comes back through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION ,Manifest.permission.ACCESS_FINE_LOCATION}, 10);
        }
        else {
            // Already granted, so the location is fetched straight away.
            getLastLocationAndAddress();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // The SMS branch only logs the answer.
            case MY_PERMISSIONS_REQUEST_SEND_SMS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("debug", "send sms permission granted");
                } else {
                    Log.d("debug", "send sms permission denied");
                }
                return;
            }
            // Code 10 is the location request made by showPermissionDialog.
            case 10: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(this, "Permission granted for location", Toast.LENGTH_SHORT).show();
                    // Granting starts the location fetch, whose result can resume a geofire load
                    // through getAddressAndUpload.
                    getLastLocationAndAddress();
                }
                else {
                    Toast.makeText(this, "Permission denied for location", Toast.LENGTH_SHORT).show();
                    /**
                     * explain: if permission for location denied, the country and state are treated as restricted.
                     */
                    Singleton.getInstance().stateProhibited = true;
                    Singleton.getInstance().countryProhibited = true;
                }
                break;
            }
        }
    }

    private void getLastLocationAndAddress() {
        // Last known location only; a null result does nothing, so a geofire load stays paused
        // until a later call gets a location.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            double latitude =location.getLatitude();
                            double longitude = location.getLongitude();
                            // The activity-scoped success listener runs on the main thread and is
                            // dropped when the activity stops.
                            getAddressAndUpload(latitude, longitude);
                        }
                    }
                });
    }

    private void loadDynamicFrontCardAttributes(String userIdFound) {

        Context context = getBaseContext();
        // attributes.json is loaded through Singleton as one string and parsed below.
        String loadedJsonString = Singleton.loadJsonFile(context, "attributes.json");

        try {
            /**
             * explain: get the custom attributes json file and save as JSONObject.
             *      get the attributes mapped to each user type (female/Male)
             */
            objJsonForFlavor = new JSONObject(loadedJsonString);

            // A family (Male) user reads the femaleType section and everyone else the maleType
            // one; the get-all-users flavor always reads maleType.
            if (Singleton.getInstance().loggedInUserSex.equals("Male")) {
                objJsonForUserType = (JSONObject)objJsonForFlavor.get(Singleton.getInstance().femaleType);
            }
            else {
                objJsonForUserType = (JSONObject)objJsonForFlavor.get(Singleton.getInstance().maleType);
            }

            if (Singleton.getInstance().isGetAllUsersFlavor()) {
                objJsonForUserType = (JSONObject)objJsonForFlavor.get(Singleton.getInstance().maleType);
            }

            /**
             * explain: iterate over the attribute questions for the current user
             */
            Iterator<String> iter = objJsonForUserType.keys();
            // Each entry must hold indexOnPage, name, question and profileTitle, or get throws
            // JSONException and the remaining entries are skipped.
            while(iter.hasNext()) {
                String key = iter.next();
                JSONObject val = (JSONObject) objJsonForUserType.get(key);
                int index = (int) val.get("indexOnPage");
                String name = (String) val.get("name");
                String question = (String) val.get("question");
                String title = (String) val.get("profileTitle");
                Log.d("debug", key + ", " + index + ", " + name);
                // cardFrontDetailNum 0 or 1 picks which card line the attribute fills; e.g. name
                // age, profileTitle Age and number 1 set cardDetail1 to age. Key order is not
                // fixed, so if two entries share a number either may win.
                if (val.has("cardFrontDetailNum")) {
                    int detailNum = (int) val.get("cardFrontDetailNum");
                    if (detailNum == 0) {
                        Singleton.getInstance().cardDetail0 = name;
                        Singleton.getInstance().cardDetailTitle0 = title;
                    }
                    else if (detailNum == 1) {
                        Singleton.getInstance().cardDetail1 = name;
                        Singleton.getInstance().cardDetailTitle1 = title;
                    }
                }
            }
        }
        catch (JSONException e){
            e.printStackTrace();
            // A parse error leaves this message in cardDetail0 in place of an attribute name.
            Singleton.getInstance().cardDetail0 = "error reading json file, look for syntax errors in file.";
        }
    }

    @OnClick(R.id.call_button)
    public void sendSMS() {
        // Only checks the permission; when it is missing, requestSMSPermission logs its state and
        // nothing is sent or requested.
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.SEND_SMS);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            Log.d("debug", "permission granted for SMS");
        }
        else {
            requestSMSPermission();
        }
    }

    public void requestSMSPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.SEND_SMS);
        if (permissionCheck == PackageManager.PERMISSION_DENIED) {
            Log.d("debug", "permission denied for SMS");
        }
        else {
            Log.d("debug", "permission granted for SMS");
        }
    }
}
