/*
 * Drives the job-posting flow through real activities under Robolectric: a shop registers, opens
 * ProductEntryActivity from the job list, picks an image, chooses a category, fills the form and
 * saves. The test then reads the products collection through FirebaseFirestore and fetches each
 * image from its stored URL. The helpers share one pattern: trigger a view, take the next started
 * Intent from the shadow activity, build the target activity from it, then idle the main looper.
 * Saving uploads on a background thread, so the waits alternate Thread.sleep with looper idling
 * until the screen finishes or a fixed number of rounds has passed.
 */
package com.ralvitix.saffal.jobsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;
import com.ralvitix.saffal.jobsearch.ui.productentryactivity.ProductEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** A shop posts a job (ProductEntryActivity), reached from the job list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostJobTest {

    @Before
    public void setUp() {
        // Runs before each test; the validation test's checks that the products collection is
        // empty depend on starting from this reset.
        TestStore.reset();
    }

    /**
     * Follows one shop through two posts and then a job seeker. The second part builds its job
     * list from the Intent the first save started, so it must run after the first save.
     */
    @Test
    public void shopPostsTwoJobsThatJobSeekersSee() throws Exception {
        MainActivity main = register("post-shop@test.in", true);
        // Registering with the shop radio button shows both ways to add a job, the image button
        // and the options-menu item; the seeker checks at the end expect the opposite.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_newjob_product).getVisibility());
        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.add_products).isVisible());

        main.findViewById(R.id.iv_newjob_product).performClick();
        // The click only records the start request; the entry screen exists once it is built from
        // the recorded Intent.
        ProductEntryActivity entry = Robolectric.buildActivity(ProductEntryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        File picked = pickImage(entry, 8);
        chooseCategory(entry, "man", "Manager");
        // The contact "98 76, 12 34" is expected back as the list ["9876", "1234"], split at the
        // comma with the spaces dropped.
        fill(entry, "Shop One", "15000", "98 76, 12 34");
        ((EditText) entry.findViewById(R.id.et_address)).setText("MG Road, Pune");
        ((EditText) entry.findViewById(R.id.et_job_description)).setText("Keeps the books");
        entry.findViewById(R.id.save_button).performClick();
        // The progress view is already visible right after the click, before the background upload
        // ends.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.uploadProgress).getVisibility());
        waitUntilFinished(entry);

        assertEquals(entry.getString(R.string.product_added), ShadowToast.getTextOfLatestToast());
        // Finishing the entry screen also starts MainActivity; that Intent is reused below to
        // build the job list for the second post.
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        List<DocumentSnapshot> products = products();
        assertEquals(1, products.size());
        DocumentSnapshot job = products.get(0);
        String imageUrl = ((List<String>) job.get("images")).get(0);
        // The image URL ends with "&token=" followed by the document id. Adding 7, the length of
        // "&token=", to its index cuts the id out, so "...&token=abc" gives "abc", which must
        // equal job.getId().
        assertEquals(imageUrl.substring(imageUrl.indexOf("&token=") + 7), job.getId());
        // The URL must serve as many bytes as the picked PNG file has, tying the upload to the
        // picked image.
        assertEquals(picked.length(), download(imageUrl));
        // Key/value pairs checked by the loop below, with the stored field names exactly as
        // written. The salary typed as "15000" is expected back as the Long 15000L.
        Object[] expected = {"shopName", "Shop One", "productCategory", "Manager", "jobSalary", 15000L,
                "contanctNumber", Arrays.asList("9876", "1234"), "address", "MG Road, Pune", "jobDescription", "Keeps the books"};
        for (int i = 0; i < expected.length; i += 2) {
            // The key doubles as the assertion message, so a failure names the field.
            assertEquals((String) expected[i], expected[i + 1], job.get((String) expected[i]));
        }
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // JobDate holds the day of saving as two-digit day, two-digit month and four-digit year,
        // with no separators.
        String today = new SimpleDateFormat("ddMMyyyy").format(new Date());
        // The shop's first job carries JobId "1" and the signed-in user's uid.
        assertEquals(Map.of("JobName", "Manager", "JobId", "1", "JobUserId", uid, "JobDate", today), job.get("jobDetails"));

        // The second job, from the menu item of the job list the first save returned to, gets JobId 2.
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle();
        shadowOf(main2).clickMenuItem(R.id.add_products);
        ProductEntryActivity entry2 = Robolectric.buildActivity(ProductEntryActivity.class,
                shadowOf(main2).getNextStartedActivity()).setup().get();
        idle();
        File picked2 = pickImage(entry2, 40);
        chooseCategory(entry2, "man", "Manager");
        // An empty contact is not required; this save still finishes.
        fill(entry2, "Shop One", "9000", "");
        entry2.findViewById(R.id.save_button).performClick();
        waitUntilFinished(entry2);
        HashSet<Object> jobIds = new HashSet<>();
        for (DocumentSnapshot product : products()) {
            // The JobIds go into a set, so the check ignores the order in which the documents come
            // back.
            jobIds.add(((Map<?, ?>) product.get("jobDetails")).get("JobId"));
            String url = ((List<String>) product.get("images")).get(0);
            // Each stored URL must serve its own file: the URL equal to the first one serves the
            // first PNG, and the other serves the second.
            assertEquals(url.equals(imageUrl) ? picked.length() : picked2.length(), download(url));
        }
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), jobIds);

        // A job seeker (after the shop signs out) has no add button and sees both jobs.
        FirebaseAuth.getInstance().signOut();
        // Clears the MY_PREFERENCES file used during the shop's session, so the seeker's
        // MainActivity starts without it.
        main2.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).edit().clear().commit();
        // Without the shop radio button the new account is a job seeker.
        MainActivity seeker = register("post-seeker@test.in", false);
        assertEquals(View.GONE, seeker.findViewById(R.id.iv_newjob_product).getVisibility());
        assertFalse(shadowOf(seeker).getOptionsMenu().findItem(R.id.add_products).isVisible());
        RecyclerView list = seeker.findViewById(R.id.product_list);
        // A RecyclerView creates view holders only once it is measured and laid out; without this,
        // findViewHolderForAdapterPosition below returns null. The width is exactly 1080 px and
        // the height at most 4000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Shop One", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.product_shopname)).getText().toString());
    }

    /**
     * Each Save click with a gap shows a toast naming only the first missing field, in the order
     * image, category, shop name, salary. The contact is never required.
     */
    @Test
    public void saveNamesTheFirstMissingFieldAndWritesNothing() throws Exception {
        ProductEntryActivity entry = Robolectric.buildActivity(ProductEntryActivity.class).setup().get();
        idle();
        View save = entry.findViewById(R.id.save_button);
        save.performClick();
        assertEquals("please set the Image", ShadowToast.getTextOfLatestToast());
        File picked = pickImage(entry, 8);
        save.performClick();
        assertEquals("Job category Cannot be Blank", ShadowToast.getTextOfLatestToast());
        chooseCategory(entry, "plu", "Plumber");
        save.performClick();
        assertEquals("Shop Name Cannot be Blank", ShadowToast.getTextOfLatestToast());
        fill(entry, "Shop Two", "", "");
        save.performClick();
        assertEquals("Shop Salary Cannot be Blank", ShadowToast.getTextOfLatestToast());
        idle();
        // After the failed checks the progress view is INVISIBLE and nothing has been written.
        assertEquals(View.INVISIBLE, entry.findViewById(R.id.uploadProgress).getVisibility());
        assertTrue(products().isEmpty());

        // A picture that cannot be uploaded (its file is gone) posts nothing.
        fill(entry, "Shop Two", "8000", "");
        // Deleting the cache file leaves the screen holding a URI to a file that no longer exists.
        assertTrue(picked.delete());
        save.performClick();
        // There is no finish condition to poll for here, so it waits a fixed 20 rounds of 50 ms,
        // about one second, before checking that the screen stayed open.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(entry.isFinishing());
        assertTrue(products().isEmpty());
    }

    /** A new user registers through the login and register screens and lands on the job list. */
    static MainActivity register(String email, boolean shop) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // A fresh MainActivity shows the login screen; tv_register switches it to registration.
        main.findViewById(R.id.tv_register).performClick();
        idle();
        if (shop) {
            main.findViewById(R.id.radio_button_shop).performClick();
        }
        ((EditText) main.findViewById(R.id.et_email)).setText(email);
        ((EditText) main.findViewById(R.id.et_user_password)).setText("password1");
        ((EditText) main.findViewById(R.id.et_confirm_password)).setText("password1");
        main.findViewById(R.id.register_button).performClick();
        idle();
        return main;
    }

    /** Taps the image and answers the chooser with a small PNG from the cache; the image shows. */
    private static File pickImage(ProductEntryActivity entry, int width) throws Exception {
        ImageView image = entry.findViewById(R.id.item_product_image);
        Drawable before = image.getDrawable();
        image.performClick();
        // The image click starts a chooser for a result; answering that same request with
        // receiveResult delivers the pick to the screen.
        Intent chooser = shadowOf(entry).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // nanoTime in the name keeps apart the files of the two picks in one test.
        File file = new File(entry.getCacheDir(), "job" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a width-by-6 PNG; the callers use widths 8 and 40.
            Bitmap.createBitmap(width, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(entry).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        // The ImageView must hold a different drawable object, showing the result was applied.
        assertNotSame(before, image.getDrawable());
        return file;
    }

    /** Opens the searchable dialog, types a filter that leaves one category and taps it. */
    private static void chooseCategory(ProductEntryActivity entry, String typed, String expected) throws Exception {
        entry.findViewById(R.id.et_job_category).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        // The category dialog lists five categories before any filter is typed.
        assertEquals(5, list.getAdapter().getCount());
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(typed);
        // ArrayAdapter filtering does its work in the background and publishes through the main
        // looper, so this polls up to 40 rounds of 25 ms until exactly one entry remains.
        for (int i = 0; i < 40 && list.getAdapter().getCount() != 1; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(1, list.getAdapter().getCount());
        // Clicks position 0, the only entry left; choosing it closes the dialog and writes the
        // entry into et_job_category.
        list.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());
        assertEquals(expected, ((TextView) entry.findViewById(R.id.et_job_category)).getText().toString());
    }

    /**
     * Sets the three text fields; an empty string leaves that field blank for the save checks.
     */
    private static void fill(ProductEntryActivity entry, String shopName, String salary, String contact) {
        ((EditText) entry.findViewById(R.id.et_shop_name)).setText(shopName);
        ((EditText) entry.findViewById(R.id.et_job_salary)).setText(salary);
        ((EditText) entry.findViewById(R.id.et_contact)).setText(contact);
    }

    /** The upload runs on a background thread; the screen finishes once the job is written. */
    private static void waitUntilFinished(Activity entry) throws Exception {
        // Polls up to 200 rounds of 50 ms, about 10 seconds, idling the main looper so the
        // upload's posted callbacks can run.
        for (int i = 0; i < 200 && !entry.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("save did not finish", entry.isFinishing());
    }

    /** The byte count the Storage stand-in serves at the URL. */
    private static long download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The result is compared with File.length of the picked PNG.
            return in.readAllBytes().length;
        }
    }

    private static List<DocumentSnapshot> products() {
        // The query task completes only after the main looper runs, so idle must come before
        // getResult.
        com.google.android.gms.tasks.Task<QuerySnapshot> query = FirebaseFirestore.getInstance().collection("products").get();
        idle();
        return query.getResult().getDocuments();
    }

    private static void idle() {
        // Five passes let callbacks posted by earlier callbacks also run; a single pass could
        // leave them queued.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }
}
