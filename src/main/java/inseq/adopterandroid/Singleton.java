/*
 * Holds the signed-in user's details and the flags the screens share, all in static fields. It
 * also offers static helpers for database paths, timestamps, distances, accounts, push requests,
 * and loading images and text. Screens hand data to each other by setting a field here before
 * starting or finishing an activity and reading it on the other side, for example
 * referralTextsSent or useGeoFireDidToggle. Many helpers call getUid and so need a signed-in user.
 */
package inseq.adopterandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.util.GeoUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import inseq.adopterandroid.Cards.cards;
import inseq.adopterandroid.Contacts.ContactObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The signed-in user's state and the helpers the screens share. Every member is static, so
 * Singleton.x and Singleton.getInstance().x reach the same value.
 */
public class Singleton {

    /**
     * The flavors one codebase can be built as; Constants.type picks one.
     */
    public enum Type {
        PET, ROOM, HUMAN, HUMANCM, SUPPORT, PETHOTEL, BABYSITTER, BRIDE, CARETAKER, CODETUTOR, TUTOR,
        WEDDINGPLANNER, TENNISCOACH, TENNISPARTNER, FOOTBALLCOACH, BASEBALLCOACH, DATINGCOACH,
        PIANOTEACHER, GUITARTEACHER, DANCECOACH, DANCEPARTNER
    }

    /**
     * An eager instance behind a private constructor. It carries no instance state, so it serves
     * only callers that go through getInstance.
     */
    private static final Singleton instance = new Singleton();

    private Singleton() {
    }

    public static Singleton getInstance() {
        return instance;
    }

    // The signed-in user; "" until known.
    public static String loggedInUserId = "";
    /**
     * Sent as a message's name in ChatActivity and used in that message's notification title.
     */
    public static String loggedInUserName = "";
    /**
     * Compared with "Male" by SettingsActivity and createCommunityManagerConnection.
     */
    public static String loggedInUserSex = "";
    public static String loggedInUserSexOpposite = "";
    public static DataSnapshot loggedInUserObject;
    public static String firebaseNotificationToken;

    // Flags and values the screens read.
    public static boolean useIosDb = true;
    public static boolean hideSeenProfiles = false;
    public static int numMatchesPerLoad = 10;
    public static int maxPicturesNum = 6;
    public static boolean swipeIsChatRequest, useGeoFireDidToggle, tokenIsRefreshed, firstTimeUser, viewingGroupChat;
    public static boolean familyNeedsApplication, countryProhibited, stateProhibited, locationProhibited;
    public static String cardDetail0, cardDetail1, cardDetailTitle0, cardDetailTitle1;
    /**
     * arrayAdapter's like, pass and chat buttons fling through this, so it has to be set before
     * any card's button can be tapped.
     */
    public static SwipeFlingAdapterView flingContainerGlobal;
    /**
     * BrowseProfileActivity lists a copy of this, so that screen shows what is here at the moment
     * it opens.
     */
    public static ArrayList<cards> profileList = new ArrayList<>();
    /**
     * Emptied by ContactsSmsActivity each time that screen is created.
     */
    public static ArrayList<ContactObject> contactsSelected = new ArrayList<>();
    public static ArrayList<String> forumSubjectKeys;
    /**
     * ContactsSmsActivity clears this and closes itself on resume when it is true.
     */
    public static boolean referralTextsSent;

    // Location: this user's coordinates (0 until known) and the GeoFire search.
    public static double latitude, longitude;
    public static boolean useGeoFire;
    /**
     * The fallback radius DistanceActivity shows when none is stored.
     */
    public static float defaultRadius = 8047;
    public static ArrayList<String> nearbyUsers = new ArrayList<>();
    /**
     * Built when the class is first loaded, under the geofire node. getBaseDatabaseReference runs
     * at that moment, so Firebase must already be initialised when any code first touches
     * Singleton.
     */
    public static GeoFire geoFire = new GeoFire(getBaseDatabaseReference().child("geofire"));

    /**
     * Null until initFirebaseStorage has run; getStorageRef returns it as is.
     */
    private static StorageReference storageRef;

    // Texts.
    public static String applicationMessage = "For the safety of birth mothers, families fill out an application before connecting. Email contact@mail.example to ask for one.";
    public static String editProfile = "Tap Settings to edit your profile, so others can get to know you.";
    /**
     * The section names of attributes.json that SettingsActivity picks between. They match the
     * literal userType values updateUserInfo writes.
     */
    public static String maleType = "family", femaleType = "mom";
    public static String maleStringRoom = "Looking for a room", femaleStringRoom = "Renting out a room";
    public static String maleStringSupport = "Supporter", femaleStringSupport = "Expecting mother";
    public static String maleStringPet = "Pet adopter", femaleStringPet = "Pet owner";
    public static String maleStringPetHotel = "Pet owner", femaleStringPetHotel = "Pet hotel";
    public static String maleStringAdopter = "Adoptive family", femaleStringAdopter = "Birth mother";
    public static String maleStringBabysitter = "Parent", femaleStringBabysitter = "Babysitter";
    public static String maleStringBride = "Wedding vendor", femaleStringBride = "Bride";
    public static String maleStringCaretaker = "Family", femaleStringCaretaker = "Caretaker";
    public static String maleStringCodeTutor = "Student", femaleStringCodeTutor = "Code tutor";
    public static String maleStringTutor = "Student", femaleStringTutor = "Tutor";
    public static String maleStringWeddingPlanner = "Couple", femaleStringWeddingPlanner = "Wedding planner";
    public static String maleStringTennisCoach = "Player", femaleStringTennisCoach = "Tennis coach";
    public static String maleStringTennisPartner = "Tennis player", femaleStringTennisPartner = "Tennis partner";
    public static String maleStringFootballCoach = "Player", femaleStringFootballCoach = "Football coach";
    public static String maleStringBaseballCoach = "Player", femaleStringBaseballCoach = "Baseball coach";
    public static String maleStringDatingCoach = "Client", femaleStringDatingCoach = "Dating coach";
    public static String maleStringPianoTeacher = "Student", femaleStringPianoTeacher = "Piano teacher";
    public static String maleStringGuitarTeacher = "Student", femaleStringGuitarTeacher = "Guitar teacher";
    public static String maleStringDanceCoach = "Dancer", femaleStringDanceCoach = "Dance coach";
    public static String maleStringDancePartner = "Dancer", femaleStringDancePartner = "Dance partner";

    /**
     * Flavors where everyone sees everyone and no user type is chosen.
     */
    public static boolean isGetAllUsersFlavor() {
        Type t = Constants.type;
        // True for these four flavors and false for every other, including the default HUMAN.
        return t == Type.SUPPORT || t == Type.HUMANCM || t == Type.TENNISPARTNER || t == Type.DANCEPARTNER;
    }

    /**
     * The community manager flavor, whose cards come from a live listener over all users, so new
     * users show up at once and seen ones again.
     */
    public static boolean isShowAllUsersOnRepeatFlavor() {
        // Only HUMANCM, which is also one of the four flavors isGetAllUsersFlavor accepts.
        return Constants.type == Type.HUMANCM;
    }

    // Database places.

    public static DatabaseReference getBaseDatabaseReference() {
        // FirebaseDatabase.getInstance returns the same default database on each call, so these
        // getters build fresh references to fixed paths rather than caching them.
        return FirebaseDatabase.getInstance().getReference();
    }

    public static DatabaseReference getUsersDb() {
        return getBaseDatabaseReference().child("users");
    }

    /**
     * Despite the name, this returns any uid's node; getLoggedInUserDb passes the signed-in user's
     * uid.
     */
    public static DatabaseReference getCurrentUserDb(String uid) {
        return getUsersDb().child(uid);
    }

    public static DatabaseReference getLoggedInUserDb() {
        return getCurrentUserDb(getUid());
    }

    public static DatabaseReference getAllVecSmall() {
        return getBaseDatabaseReference().child("allVecSmall");
    }

    public static FirebaseAuth getFirebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    public static String getUid() {
        // getCurrentUser() is null when nobody is signed in, so this method and every getter built
        // on it need a signed-in user.
        return getFirebaseAuth().getCurrentUser().getUid();
    }

    public static String getAttributesDbName() {
        // The child of a user's record that holds the attribute answers, as SettingsActivity reads
        // and writes them.
        return "attributesDict";
    }

    /**
     * The forum database of moms ("Female"), or of families (anything else).
     */
    public static String getSubjectDbNameForUserSex(String sex) {
        // Only exactly "Female" chooses momSubjects; "female", "" and "Male" all give
        // familySubjects.
        return sex.equals("Female") ? "momSubjects" : "familySubjects";
    }

    public static void initFirebaseStorage(Context context) {
        // This must run before anyone calls getStorageRef, which otherwise returns null.
        storageRef = FirebaseStorage.getInstance().getReference();
    }

    public static StorageReference getStorageRef() {
        return storageRef;
    }

    // Time, as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in GMT.

    private static DateFormat timestampFormat() {
        // A new format is made on each call, since SimpleDateFormat keeps parse state and is not
        // thread safe. Locale.US keeps the output the same on any device locale.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // GMT matches the literal Z, so timestamps from different devices compare and parse the
        // same way.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    public static String getCurrentTimestamp() {
        // The current instant in the shared format, as ChatActivity stores for a message's
        // timestamp.
        return timestampFormat().format(new Date());
    }

    /**
     * Parses a timestamp of getCurrentTimestamp's form; null when it has another form or is empty.
     */
    public static Date getDate(String timestamp) {
        try {
            // Parsing with the GMT format gives an absolute instant, so its getTime can be
            // compared with System.currentTimeMillis, as MatchesAdapter does.
            return timestampFormat().parse(timestamp);
        } catch (ParseException e) {
            return null;
        }
    }

    // Location.

    public static void setGeofireLocation(String uid, double lat, double lon) {
        // The completion result, including any error, is ignored, and the write finishes in the
        // background.
        geoFire.setLocation(uid, new GeoLocation(lat, lon), new GeoFire.CompletionListener() {
            @Override
            public void onComplete(String key, DatabaseError error) {
            }
        });
    }

    /**
     * The distance from this user to a location stored as lat_<lat>_lon_<lon>, e.g. "12 km away";
     * "unknown distance" while this user's own location is unknown or the string has another form.
     */
    public static String getDistanceStringUsingLocationString(String location) {
        // Commas become dots first, so "lat_40,5_lon_-73,9" splits into lat, 40.5, lon and -73.9.
        // Parts 1 and 3 are the coordinates, and a minus sign survives the split.
        String[] parts = location.replace(',', '.').split("_");
        // 0,0 stands for this user's unknown position, and it is checked before any parsing.
        if ((latitude == 0 && longitude == 0) || parts.length != 4) {
            return "unknown distance";
        }
        try {
            // GeoUtils.distance returns the distance in meters between the two points.
            double meters = GeoUtils.distance(latitude, longitude, Double.parseDouble(parts[1]), Double.parseDouble(parts[3]));
            // Rounded to whole km: 12499 m gives 12 km, and 12500 m gives 13 km.
            return Math.round(meters / 1000) + " km away";
        } catch (NumberFormatException e) {
            return "unknown distance";
        }
    }

    // Accounts.

    /**
     * Makes the account and writes the new user's records. With goToMain, then opens MainActivity
     * from the activity and finishes it. A refusal is toasted.
     */
    public static void createUser(final Activity activity, final String name, final String email, String password, final String sexText, final boolean goToMain) {
        // The result arrives later on a callback, so this method returns before the account
        // exists.
        getFirebaseAuth().createUserWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                // On failure nothing is written and the activity stays open.
                if (!task.isSuccessful()) {
                    showToast(activity, "Sign up failed: " + task.getException().getMessage());
                    return;
                }
                // Records are written only after the account exists, keyed by its new uid, and
                // always as a new user.
                updateUserInfo(task.getResult().getUser().getUid(), sexText, email, name, true);
                if (goToMain) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
            }
        });
    }

    /**
     * Writes users/<uid> (uid, email, userType, displayedName1) and the userType of the user's
     * allVecSmall entry. userType is "family" for "Male", "mom" otherwise. A new user's records
     * are written whole, each at once, with lastLoginTimestamp in both places, so the card loader
     * lists it and a listener on users hears the complete record; otherwise field by field.
     */
    public static void updateUserInfo(String uid, String sexText, String email, String name, boolean newUser) {
        // Only exactly "Male" gives "family"; any other text, including "", gives "mom".
        String userType = sexText.equals("Male") ? "family" : "mom";
        DatabaseReference userDb = getCurrentUserDb(uid);
        DatabaseReference smallDb = getAllVecSmall().child(uid);
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("email", email);
        user.put("userType", userType);
        user.put("displayedName1", name);
        if (newUser) {
            String now = getCurrentTimestamp();
            user.put("lastLoginTimestamp", now);
            Map<String, Object> small = new HashMap<>();
            small.put("userType", userType);
            small.put("lastLoginTimestamp", now);
            // setValue replaces the whole node, which suits a new user with nothing stored yet.
            userDb.setValue(user);
            smallDb.setValue(small);
            return;
        }
        // For an existing user, each field is set on its own child, so children not in the map,
        // such as lastLoginTimestamp or attributesDict, are kept.
        for (Map.Entry<String, Object> field : user.entrySet()) {
            userDb.child(field.getKey()).setValue(field.getValue());
        }
        smallDb.child("userType").setValue(userType);
    }

    /**
     * Joins the signed-in user to the community manager named at Settings/communityManagerUid:
     * one conversation under chatsUsersToConvos of both, named as MainActivity names a match, and
     * hasConnectionWithCommunityManager on the user.
     */
    public static void createCommunityManagerConnection() {
        final String uid = getUid();
        getBaseDatabaseReference().child("Settings").child("communityManagerUid").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // If no manager is configured, or the signed-in user is the manager, there is
                // nothing to join.
                if (!dataSnapshot.exists() || dataSnapshot.getValue().toString().equals(uid)) {
                    return;
                }
                String managerUid = dataSnapshot.getValue().toString();
                // With M as the manager's uid and U as the user's, a "Male" user gets M_U and
                // anyone else gets U_M.
                String convoId = loggedInUserSex.equals("Male") ? managerUid + "_" + uid : uid + "_" + managerUid;
                DatabaseReference convos = getBaseDatabaseReference().child("chatsUsersToConvos");
                // Both users' lists get the same id, so each side finds the conversation; the
                // value true marks membership.
                convos.child(uid).child(convoId).setValue(true);
                convos.child(managerUid).child(convoId).setValue(true);
                getCurrentUserDb(uid).child("hasConnectionWithCommunityManager").setValue(true);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    // Push notifications.

    /**
     * Records the device token at users/<uid>/firebaseToken, where sendPushNotification finds it.
     */
    public static void registerToSendPushNotifications(String token, String uid) {
        getCurrentUserDb(uid).child("firebaseToken").setValue(token);
    }

    /**
     * Queues {token, title, body} under notificationRequests for the push sender; nothing when
     * the user has no token.
     */
    public static void sendPushNotification(String uid, final String title, final String body) {
        // The recipient's token is read once at send time, so a token refreshed later is used by
        // later sends.
        getCurrentUserDb(uid).child("firebaseToken").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!dataSnapshot.exists()) {
                    return;
                }
                Map<String, Object> request = new HashMap<>();
                request.put("token", dataSnapshot.getValue().toString());
                request.put("title", title);
                request.put("body", body);
                // push() gives each request its own child, so two sends never overwrite each
                // other.
                getBaseDatabaseReference().child("notificationRequests").push().setValue(request);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    // UI helpers.

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a snackbar that stays until its action is tapped.
     */
    public static Snackbar makeSnackBar(View view, String message, String actionText) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed, and the action below is
        // the only dismissal set here.
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(actionText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
        // Returned already shown, so a caller can also dismiss it.
        return snackbar;
    }

    /**
     * Shows the picture at url cropped to a circle. A path without a scheme is a bundled asset.
     */
    public static void displayRoundImageFromUrl(final Context context, String url, ImageView imageView) {
        // For example, "images/icon980.png" gets the android_asset file prefix, while anything
        // containing :// is loaded unchanged.
        String source = url.contains("://") ? url : "file:///android_asset/" + url;
        // Loaded as a bitmap and center cropped so the circle fills the square view.
        Glide.with(context).load(source).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                round.setCircular(true);
                // view is the target's ImageView, and the circular drawable replaces the plain
                // bitmap Glide would otherwise set.
                view.setImageDrawable(round);
            }
        });
    }

    /**
     * The asset's text; "" when it cannot be read.
     */
    public static String loadJsonFile(Context context, String name) {
        // try-with-resources closes the asset stream on every path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end, which ends the loop. Each pass copies only the n bytes
            // just read; a 5000 byte file takes 4096 bytes, then 904.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 in one go, so multi-byte characters split across
            // buffer reads stay intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
