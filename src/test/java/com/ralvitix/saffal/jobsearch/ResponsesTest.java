/*
 * Robolectric tests that drive MainActivity through its Responses screen and the delivery details
 * form, using data seeded straight into FirebaseFirestore and FirebaseAuth. Each test first seeds
 * jobs and user documents through job, seekerApplied and signIn. openResponses then builds the
 * activity once per test and clicks through to the checkOutFragment destination, where row lays
 * out the RecyclerView and finds a row by its ja_shopname text. After each click that waits on the
 * store or on navigation, idle drains the main looper so Task listeners and fragment changes have
 * run before the next assertion. setUp must run first.
 */
package com.ralvitix.saffal.jobsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Responses of a job seeker and of a shop, and the delivery details form. */
@RunWith(RobolectricTestRunner.class)
public class ResponsesTest {

    /**
     * Static so it survives JUnit creating a new instance for each test. It keeps every signIn
     * email unique, because TestStore.reset only signs out: the sign-in service still holds
     * earlier accounts and refuses an email it has already seen.
     */
    private static int count;
    private final FirebaseFirestore store = FirebaseFirestore.getInstance();
    /**
     * Null until the first openResponses of a test builds it; later calls in the same test reuse
     * this activity.
     */
    private MainActivity activity;
    /**
     * Looked up again by every openResponses, so it always refers to the list on the screen just
     * opened.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        // Signs out and clears the store before any seeding, so no test sees documents or a
        // signed-in user left by an earlier one.
        TestStore.reset();
        count++;
    }

    @Test
    public void jobSeekerSeesAppliedJobsWithTotalAndRemovesThem() {
        String uid = jobSeekerWhoApplied();
        openResponses();
        assertEquals(2, list.getAdapter().getItemCount());
        // Only A (500) and B (700) are applied, so the total is 500 + 700 = 1200; C's 900 is not
        // counted.
        assertEquals("Total : ₹1200", total());
        // A row shows the job's name in ja_shopname and, at quantity 1, its description in
        // ja_description.
        assertEquals("Shop A", text(row("Shop A"), R.id.ja_shopname));
        assertEquals("desc A", text(row("Shop A"), R.id.ja_description));

        row("Shop A").findViewById(R.id.remove_btn).performClick();
        // The total drops at once, before the store answers.
        assertEquals("Total : ₹700", total());
        // Lets the store's reply to the removal arrive; only after that do the row disappear and
        // the toast show.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Job removed from Responses", ShadowToast.getTextOfLatestToast());
        assertEquals("Total : ₹700", total());
        row("Shop B").findViewById(R.id.increment).performClick();
        // B is now the only item, and at quantity 2 the total is 2 × 700 = 1400.
        assertEquals("Total : ₹1400", total());
        // The stored cart holds exactly B's details map, so the stepper's quantity is not written
        // to the store.
        assertEquals(Arrays.asList(details("B", "shopB")), cart(uid));

        // Both remove_btn and remove take a row out here; in the shop's view the remove id is the
        // Call button.
        row("Shop B").findViewById(R.id.remove).performClick();
        idle();
        // With the last row gone, the empty-cart layout shows and the list hides.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_items_in_Cart).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(cart(uid).isEmpty());
    }

    @Test
    public void stepperChangesSubtotalAndTotal() {
        jobSeekerWhoApplied();
        openResponses();
        View row = row("Shop A");
        row.findViewById(R.id.increment).performClick();
        assertEquals("2", text(row, R.id.count));
        // Above quantity 1, ja_description shows the row subtotal, 2 × 500 = 1000, in place of the
        // description.
        assertEquals("1000", text(row, R.id.ja_description));
        // The total is the sum of the subtotals: 1000 + 700 = 1700.
        assertEquals("Total : ₹1700", total());
        row("Shop B").findViewById(R.id.increment).performClick();
        // B at quantity 2 gives 1000 + 1400 = 2400.
        assertEquals("Total : ₹2400", total());
        row("Shop B").findViewById(R.id.decrement).performClick();
        assertEquals("Total : ₹1700", total());

        // The quantity stops at 1.
        row("Shop B").findViewById(R.id.decrement).performClick();
        // A decrement at 1 leaves both the count and the total (1700) unchanged.
        assertEquals("1", text(row("Shop B"), R.id.count));
        assertEquals("Total : ₹1700", total());
        // A cleared quantity counts from 0.
        ((EditText) row.findViewById(R.id.count)).setText("");
        row.findViewById(R.id.increment).performClick();
        // An increment from an empty field gives 0 + 1 = 1.
        assertEquals("1", text(row, R.id.count));
        // A is back to 500, so the total is 500 + 700 = 1200.
        assertEquals("Total : ₹1200", total());
    }

    @Test
    public void shopSeesApplicantsAndCallsThem() {
        // The shop is an admin with nothing applied. Its uid is the JobUserId that the seekers'
        // entries below point at.
        signIn(true, new ArrayList<>());
        String shop = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Asha applied to two jobs of this shop, Ravi to one of this shop and one elsewhere, and
        // Other only elsewhere.
        seekerApplied("Asha", "9876543210", details("1", shop), details("4", shop));
        seekerApplied("Ravi", "12345", details("3", "anotherShop"), details("2", shop));
        seekerApplied("Other", "9876543211", details("3", "anotherShop"));
        // Salary expectations are free text.
        store.collection("users").document("Ravi").update("salary", "10,000 - 12,000");
        openResponses();
        // Two rows are expected: Other has no entry for this shop and is left out, and Asha's two
        // entries give one row.
        assertEquals(2, list.getAdapter().getItemCount());
        // row throws AssertionError when nothing matches, so this call alone checks that Ravi is
        // listed.
        row("Ravi");

        View asha = row("Asha");
        assertEquals("Call", text(asha, R.id.remove));
        // Applicant details stay hidden until Show More is pressed.
        assertEquals(View.GONE, asha.findViewById(R.id.ja_description).getVisibility());
        asha.findViewById(R.id.more).performClick();
        assertEquals("Hide", text(asha, R.id.more));
        assertTrue(text(asha, R.id.ja_description).contains("Contact : 9876543210"));
        // The more_btn view also collapses the details and resets the label.
        asha.findViewById(R.id.more_btn).performClick();
        assertEquals("Show More", text(asha, R.id.more));
        assertEquals(View.GONE, asha.findViewById(R.id.ja_description).getVisibility());

        // Drops earlier starts so the next check sees only what the Call click starts.
        shadowOf(activity).clearNextStartedActivities();
        // The call is expected to start directly, so CALL_PHONE is granted before the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        asha.findViewById(R.id.remove).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876543210", call.getDataString());
        // Ravi's number 12345, unlike Asha's ten digits, is expected to start nothing and to show
        // the toast instead.
        row("Ravi").findViewById(R.id.remove_btn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Number Not Available, Click on Apply for Job", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deliveryDetailsAreKeptOnlyWhenTicked() {
        // A job seeker with no applications, so the Responses screen opens empty.
        signIn(false, new ArrayList<>());
        openResponses();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_items_in_Cart).getVisibility());
        fillDeliveryDetails(false);
        // Reopening after a save without the tick must show empty fields.
        openDeliveryDetails();
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.et_name));
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.edtCity));

        // Saved with the tick this time, so reopening should show every value again with the box
        // still ticked.
        fillDeliveryDetails(true);
        openDeliveryDetails();
        View form = activity.getWindow().getDecorView();
        assertEquals("Ann", text(form, R.id.et_name));
        assertEquals("ann@mail.com", text(form, R.id.et_email));
        assertEquals("9876543210", text(form, R.id.edtPhone));
        assertEquals("Street 1", text(form, R.id.et_address));
        assertEquals("Pune", text(form, R.id.edtCity));
        assertEquals("India", text(form, R.id.et_country));
        assertTrue(((CheckBox) form.findViewById(R.id.checkbox_save_for_next_time)).isChecked());
    }

    private void fillDeliveryDetails(boolean saveForNextTime) {
        // Opens the form, fills every field and submits it; a submit is expected to lead back to
        // productFragment.
        openDeliveryDetails();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Ann");
        ((EditText) activity.findViewById(R.id.et_email)).setText("ann@mail.com");
        ((EditText) activity.findViewById(R.id.edtPhone)).setText("9876543210");
        ((EditText) activity.findViewById(R.id.et_address)).setText("Street 1");
        ((EditText) activity.findViewById(R.id.edtCity)).setText("Pune");
        ((EditText) activity.findViewById(R.id.et_country)).setText("India");
        ((CheckBox) activity.findViewById(R.id.checkbox_save_for_next_time)).setChecked(saveForNextTime);
        activity.findViewById(R.id.btnContinue).performClick();
        idle();
        assertEquals(R.id.productFragment, destination());
    }

    private void openDeliveryDetails() {
        // The form is reached from the Responses screen, so that screen is opened first unless the
        // app is already on it. After a submit, the app is on productFragment.
        if (destination() != R.id.checkOutFragment) {
            openResponses();
        }
        // btnContinue is found on both the Responses screen and the form; here it is the Responses
        // screen's button.
        activity.findViewById(R.id.btnContinue).performClick();
        idle();
        assertEquals(R.id.deliveryDetailsFragment, destination());
    }

    /** Two of three jobs of two shops applied to, as Apply stores them; returns the seeker's uid. */
    private String jobSeekerWhoApplied() {
        job("A", 500, "shopA");
        job("B", 700, "shopB");
        job("C", 900, "shopB");
        return signIn(false, new ArrayList<>(Arrays.asList(details("A", "shopA"), details("B", "shopB"))));
    }

    private void job(String id, int salary, String shop) {
        // A HashMap equal to what details gives for the same id and shop, which is also the map
        // signIn and seekerApplied put in productsInCart.
        HashMap<String, Object> jobDetails = new HashMap<>(details(id, shop));
        // Stored under the document id "token" + id; the name "Shop " + id is what row looks for
        // in ja_shopname.
        store.collection("products").document("token" + id).set(new ProductJobsAvailable("Shop " + id, "Category" + id, salary,
                "desc " + id, new ArrayList<>(), Arrays.asList("9876543210"), "Street", jobDetails, "01012024", 1));
    }

    private static Map<String, String> details(String id, String shop) {
        Map<String, String> details = new HashMap<>();
        details.put("JobName", "Category" + id);
        // JobId is "1" for every job, so entries differ only in JobName and JobUserId.
        details.put("JobId", "1");
        details.put("JobUserId", shop);
        details.put("JobDate", "01012024");
        return details;
    }

    private String signIn(boolean admin, List<Map<String, String>> applied) {
        String email = "responses" + count + "@mail.com";
        // The sign-in completes at once and makes the new account the current user, so
        // getCurrentUser is set on the next line without idling. A reused email would fail and
        // leave nobody signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("email", email);
        user.put("admin", admin);
        user.put("favoriteProducts", new ArrayList<>());
        user.put("productsInCart", applied);
        store.collection("users").document(uid).set(user);
        return uid;
    }

    @SafeVarargs
    private final void seekerApplied(String name, String mobile, Map<String, String>... applied) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("mobile", mobile);
        user.put("salary", "300");
        user.put("admin", false);
        user.put("productsInCart", Arrays.asList(applied));
        // Keyed by the name, not a uid, so the update of document "Ravi" in
        // shopSeesApplicantsAndCallsThem reaches this user.
        store.collection("users").document(name).set(user);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> cart(String uid) {
        // getResult throws unless the task is already complete, so this relies on get() answering
        // at once.
        return (List<Map<String, String>>) store.collection("users").document(uid).get().getResult().get("productsInCart");
    }

    private void openResponses() {
        if (activity == null) {
            // setup() takes the activity through create, start and resume; a signed-in user is
            // expected to land on productFragment.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            assertEquals(R.id.productFragment, destination());
        }
        // Clicks the view whose id equals the checkOutFragment destination.
        activity.findViewById(R.id.checkOutFragment).performClick();
        idle();
        assertEquals(R.id.checkOutFragment, destination());
        list = activity.findViewById(R.id.cart_list);
    }

    /** The laid-out row whose name field shows the given text. */
    private View row(String name) {
        // Measured and laid out by hand at 1080 × 8000 on every call, so each row is bound as a
        // child and shows the latest changes. The large height keeps all rows laid out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.ja_shopname))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private String total() {
        // Searches the whole window, since text_total lies outside the list.
        return text(activity.getWindow().getDecorView(), R.id.text_total);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private static void idle() {
        // One pass can post more work, such as a Task listener that then navigates, so the main
        // looper is drained five times.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }
}
