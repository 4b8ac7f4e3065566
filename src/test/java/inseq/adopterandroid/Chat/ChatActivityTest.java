/*
 * Robolectric tests of ChatActivity with the user signed up as a family and chatting with a match,
 * Ann. Ann exists only as a name and a push token in the database. Each test seeds chatMessages by
 * hand, opens the activity with the match extras, and then inspects both the laid-out RecyclerView
 * rows and the records written back. Those records are the sent message and the
 * notificationRequests entry.
 */
package inseq.adopterandroid.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import inseq.adopterandroid.AppTest;
import inseq.adopterandroid.Details.DetailsActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChatActivityTest extends AppTest {
    String me;
    /**
     * Ann is never signed up, so only her displayedName1 and firebaseToken records exist.
     */
    String ann = UUID.randomUUID().toString();
    String convo;

    @Before
    public void signInFamilyMatchedWithMom() {
        me = signUp("Tom", "Male");
        // Overrides the name that signUp stored. Assertions expecting "Tom Hall" show that sending
        // reads Singleton.loggedInUserName.
        Singleton.loggedInUserId = me;
        Singleton.loggedInUserName = "Tom Hall";
        // The match's id comes first and the user's id second. The tests rely on this key for
        // every message path.
        convo = ann + "_" + me;
        db("users/" + ann + "/displayedName1").setValue("Ann");
        db("users/" + ann + "/firebaseToken").setValue("ann-token");
        idle();
    }

    ChatActivity open() {
        Intent intent = new Intent().putExtra("matchId", ann).putExtra("matchName", "Ann Lee")
                .putExtra("matchDistance", "5 km away").putExtra("convoId", convo);
        // setup() drives the activity through its creation lifecycle. The idle afterwards delivers
        // the initial message load.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        return chat;
    }

    void write(String sender, String name, String text) {
        Map<String, Object> m = new HashMap<>();
        m.put("senderId", sender);
        m.put("name", name);
        m.put("message", text);
        m.put("timestamp", Singleton.getCurrentTimestamp());
        db("chatMessages/" + convo).push().setValue(m);
        idle();
    }

    static RecyclerView list(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // A detached RecyclerView creates no child views until it is measured and laid out. The
        // 2000-pixel height leaves room for every row the tests add.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** "name: message" of each shown row. */
    static List<String> shown(ChatActivity chat) {
        RecyclerView list = list(chat);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row is cast to ReceivedMessageHolder, including the user's own message, so the
            // test expects a single row type.
            ReceivedMessageHolder row = (ReceivedMessageHolder) list.getChildViewHolder(list.getChildAt(i));
            rows.add(row.nameText.getText() + ": " + row.messageText.getText());
        }
        return rows;
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.message)).setText(text);
        chat.findViewById(R.id.send).performClick();
        idle();
    }

    @Test
    public void sendingAddsTheMessageShowsItAndNotifiesTheMatch() {
        write(ann, "Ann", "Hi Tom");
        ChatActivity chat = open();
        assertEquals("Ann Lee", chat.getTitle().toString());
        assertEquals("5 km away", chat.getSupportActionBar().getSubtitle().toString());

        send(chat, "Hello Ann");

        // Push keys are not searched by value, so the sent record is found by its text among all
        // stored messages.
        Map<?, ?> sent = null;
        for (Object m : ((Map<?, ?>) value("chatMessages/" + convo)).values()) {
            if ("Hello Ann".equals(((Map<?, ?>) m).get("message"))) sent = (Map<?, ?>) m;
        }
        assertEquals(me, sent.get("senderId"));
        assertEquals("Tom Hall", sent.get("name"));
        assertTrue(Singleton.getDate((String) sent.get("timestamp")) != null);
        // The earlier message from Ann comes first, followed by the sent one under the sender's
        // full name.
        assertEquals("[Ann: Hi Tom, Tom Hall: Hello Ann]", shown(chat).toString());
        assertEquals("", ((EditText) chat.findViewById(R.id.message)).getText().toString());
        // The test takes the only notificationRequests entry, the one this single send created.
        Map<?, ?> push = (Map<?, ?>) ((Map<?, ?>) value("notificationRequests")).values().iterator().next();
        assertEquals("ann-token", push.get("token"));
        assertEquals("New message from Tom Hall", push.get("title"));
        assertEquals("Hello Ann", push.get("body"));
    }

    @Test
    public void messagesOfTheMatchAppearWhileOpenAndEmptyOnesAreNotSent() {
        ChatActivity chat = open();
        write(ann, "Ann", "Are you there?");
        Map<String, Object> noSender = new HashMap<>();
        noSender.put("message", "lost");
        // A record with no senderId. The assertion below expects it to stay hidden.
        db("chatMessages/" + convo).push().setValue(noSender);
        idle();
        assertEquals("[Ann: Are you there?]", shown(chat).toString());

        send(chat, "");
        // Two records: Ann's message and the one without a sender. The empty send added nothing.
        assertEquals(2, ((Map<?, ?>) value("chatMessages/" + convo)).size());
        assertNull(value("notificationRequests"));
    }

    @Test
    public void tappingASendersPictureOpensTheirDetailsWithMessaging() {
        write(ann, "Ann", "Hi Tom");
        ChatActivity chat = open();

        // Row 0 is Ann's message, the only one shown, so its picture belongs to Ann.
        list(chat).getChildAt(0).findViewById(R.id.image_message_profile).performClick();

        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(ann, details.getStringExtra("userId"));
        assertTrue(details.getBooleanExtra("enableDirectMessageButton", false));
        // Opening details also shows a toast with the tapped uid.
        assertEquals("uid: " + ann, ShadowToast.getTextOfLatestToast());
    }
}
