/*
 * Exercises ProfileFragmentNewRegistration in two ways: opened from MainActivity for a signed-in
 * user whose users document already exists, and built directly with no one signed in, as a new
 * registration. Each test fills fields, picks an image that passes through CropImageActivity,
 * clicks Save, and reads back the users document, the Auth sign-in state and the stored image URL.
 * Image handling spans the picker request, a crop request with code 203 and a load into the
 * ImageView on other threads, so the helpers poll with waitUntil, sleeping and idling the main
 * looper. Colours painted into the picked PNG show which crop ended up displayed or uploaded.
 */
package com.ralvitix.saffal.jobsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.profilefragment.ProfileFragmentNewRegistration;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The profile screen (ProfileFragmentNewRegistration), signed in and as a new registration. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Opaque colours that isColour compares on red and blue only. Red is 0x33 against 0xcc and
     * blue is 0xcc against 0x66, differences of 153 and 102, far past the tolerance of 16, so the
     * two never match each other.
     */
    private static final int PICKED_COLOUR = 0xff3366cc;
    private static final int SECOND_COLOUR = 0xffcc3366;

    @Before
    public void setUp() {
        TestStore.reset();
        // Grants WRITE_EXTERNAL_STORAGE to the application before each test, so every screen runs
        // with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void signedInSaveUpdatesProfileImageAndAccount() throws Exception {
        // The account is created directly through FirebaseAuth, which also signs the new user in
        // before MainActivity is built.
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("asha@profile.test", "password1")
                .getResult().getUser().getUid();
        Map<String, Object> user = new HashMap<>();
        // Name/value pairs flattened into one array and put into the map two at a time; salary is
        // stored as the text "12000".
        String[] fields = {"name", "Asha", "gender", "female", "nationality", "indian", "mobile", "9876543210",
                "email", "asha@profile.test", "state", "Gujarat", "city", "Surat", "aboutyourself", "Quick learner",
                "education", "Graduate", "workexperience", "fresher", "salary", "12000"};
        for (int i = 0; i < fields.length; i += 2) {
            user.put(fields[i], fields[i + 1]);
        }
        user.put("admin", false);
        user.put("favoriteProducts", new ArrayList<>());
        user.put("productsInCart", new ArrayList<>());
        // The document is keyed by the Auth uid, which user(uid) also uses to read it back.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        ProfileFragmentNewRegistration profile = openProfile(main);
        assertEquals("Asha", text(profile, R.id.tv_name));
        assertEquals("asha@profile.test", text(profile, R.id.et_email));
        assertEquals("Gujarat", ((Spinner) profile.findViewById(R.id.stateSpinner)).getSelectedItem());
        assertEquals("Surat", text(profile, R.id.textViewCity));
        assertEquals("Graduate", text(profile, R.id.textViewEducation));

        // Another state shows its own cities in the city dialog; the dialogs filter and fill their field.
        Spinner state = profile.findViewById(R.id.stateSpinner);
        // Looks up Karnataka's position in the state adapter instead of hard-coding an index.
        state.setSelection(((ArrayAdapter<String>) state.getAdapter()).getPosition("Karnataka"));
        // Changing the state reloads the city spinner; waiting for Bengaluru as its first item
        // makes sure the reload is done before the city dialog opens.
        waitUntil(() -> "Bengaluru".equals(((Spinner) profile.findViewById(R.id.citySpinner)).getItemAtPosition(0)));
        // Karnataka's city dialog offers 4 entries and "mys" narrows them to Mysuru; the education
        // dialog offers 6 and "post" leaves Post Graduate.
        choose(profile, R.id.textViewCity, 4, "mys", "Mysuru");
        choose(profile, R.id.textViewEducation, 6, "post", "Post Graduate");

        pickAndCrop(profile, PICKED_COLOUR);
        ((EditText) profile.findViewById(R.id.et_email)).setText("asha.k@profile.test");
        ((EditText) profile.findViewById(R.id.et_password)).setText("newpassword");
        profile.findViewById(R.id.btn_save).performClick();
        // The save completes on other threads; the "Data updated" toast marks the end.
        waitUntil(() -> ShadowToast.showedToast("Data updated"));

        DocumentSnapshot saved = user(uid);
        assertEquals("Karnataka", saved.get("state"));
        assertEquals("Mysuru", saved.get("city"));
        assertEquals("Post Graduate", saved.get("education"));
        String image = (String) saved.get("image");
        assertTrue(image, image.contains("&token="));
        // The new email and password sign in and the old password does not, so Save changed the
        // Auth account itself.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("asha.k@profile.test", "newpassword").isSuccessful());
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword("asha.k@profile.test", "password1").isSuccessful());
        // The password is not written into the users document.
        assertNull(saved.get("password"));

        // A second crop in the same visit replaces the first: the next save stores it.
        pickAndCrop(profile, SECOND_COLOUR);
        // Clears the toasts shown so far, so the wait below cannot be met by the first save's
        // toast.
        ShadowToast.reset();
        profile.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> ShadowToast.showedToast("Data updated"));
        image = (String) user(uid).get("image");
        try (InputStream in = new URL(image).openStream()) {
            // Decodes the stored image and checks that its centre has the second colour, so the
            // second crop replaced the first.
            assertTrue(isColour(new BitmapDrawable(profile.getResources(), BitmapFactory.decodeStream(in)), SECOND_COLOUR));
        }

        // Opened again with no new image, Save keeps the stored image.
        ProfileFragmentNewRegistration again = openProfile(main);
        assertEquals("Mysuru", text(again, R.id.textViewCity));
        ((EditText) again.findViewById(R.id.et_salary)).setText("15000");
        again.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "15000".equals(user(uid).get("salary")));
        // A save that changed only the salary leaves the image URL from the previous save.
        assertEquals(image, user(uid).get("image"));
    }

    /**
     * The job categories stored in MY_PREFERENCES before the screen opens are expected back as
     * jobCategoriesInterested in the new users document.
     */
    @Test
    public void newRegistrationCreatesTheAccountAndOpensTheJobList() throws Exception {
        // The job categories screen left its picks.
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putStringSet("MY_JOB_CATEGORIES", Collections.singleton("Helper")).commit();
        // Built directly with no signed-in user, the screen preselects Maharashtra and Gandhi
        // Nagar.
        ProfileFragmentNewRegistration profile = Robolectric.buildActivity(ProfileFragmentNewRegistration.class).setup().get();
        idle();
        assertEquals("Maharashtra", ((Spinner) profile.findViewById(R.id.stateSpinner)).getSelectedItem());
        assertEquals("Gandhi Nagar", text(profile, R.id.textViewCity));
        fillNewRegistration(profile);
        pickAndCrop(profile, PICKED_COLOUR);
        Spinner state = profile.findViewById(R.id.stateSpinner);
        // Switching to Gujarat must replace the city list before the dialog opens; Ahmedabad as
        // the first item and 5 dialog entries confirm it.
        state.setSelection(((ArrayAdapter<String>) state.getAdapter()).getPosition("Gujarat"));
        waitUntil(() -> "Ahmedabad".equals(((Spinner) profile.findViewById(R.id.citySpinner)).getItemAtPosition(0)));
        choose(profile, R.id.textViewCity, 5, "sur", "Surat");
        profile.findViewById(R.id.btn_save).performClick();
        // Waits for both a signed-in user and a started activity; peekNextStartedActivity leaves
        // the Intent queued for the assertion below.
        waitUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null && shadowOf(profile).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ravi@profile.test", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        DocumentSnapshot saved = user(FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("Ravi", saved.get("name"));
        assertEquals("9123456780", saved.get("mobile"));
        assertEquals("Gujarat", saved.get("state"));
        assertEquals("Surat", saved.get("city"));
        // A new registration stores admin as false and the image as a URL carrying a token.
        assertEquals(false, saved.get("admin"));
        assertTrue(((String) saved.get("image")).contains("&token="));
        assertEquals(Collections.singletonList("Helper"), saved.get("jobCategoriesInterested"));
        assertNull(saved.get("password"));
    }

    /**
     * Each case refills every field first so only its own entry is wrong, clicks Save, and expects
     * that field's message with the progress layout hidden.
     */
    @Test
    public void checksStopTheSaveWithTheirMessage() throws Exception {
        ProfileFragmentNewRegistration profile = Robolectric.buildActivity(ProfileFragmentNewRegistration.class).setup().get();
        idle();
        fillNewRegistration(profile);
        // Rows are {field id, value, expected toast}; id 0 changes no field. The mobile 912345678
        // has nine digits and the password short12 seven characters. No image is picked in any
        // case, so every message other than the image one is raised before the image check.
        Object[][] cases = {
                {R.id.tv_name, "", "Name Cannot be Blank"},
                {R.id.tv_mobile, "912345678", "Invalid Mobile Number"},
                {R.id.et_password, "short12", "Invalid Password [Minimum 8 Length]"},
                {0, "", "please set the Image"},
                {R.id.textViewCity, "", "Select City"}};
        for (Object[] c : cases) {
            fillNewRegistration(profile);
            if ((int) c[0] != 0) {
                ((TextView) profile.findViewById((int) c[0])).setText((String) c[1]);
            }
            profile.findViewById(R.id.btn_save).performClick();
            idle();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, profile.findViewById(R.id.progress_layout).getVisibility());
        }
        // None of the rejected saves created or signed in an account.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // An upload that fails (its file is gone) is reported, and nothing is saved.
        fillNewRegistration(profile);
        ((TextView) profile.findViewById(R.id.textViewCity)).setText("Gandhi Nagar");
        // pickAndCrop returns the cropped file's URI; deleting that file leaves the screen with an
        // image it cannot upload.
        assertTrue(new File(pickAndCrop(profile, PICKED_COLOUR).getPath()).delete());
        profile.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> ShadowToast.showedToast(profile.getString(R.string.product_upload_failed)));
        // A failed upload leaves no signed-in user.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    private static ProfileFragmentNewRegistration openProfile(MainActivity main) {
        // The profile entry on MainActivity starts the profile screen by Intent; building it from
        // that Intent opens it for the signed-in user.
        main.findViewById(R.id.profileFragmentNewRegistration).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ProfileFragmentNewRegistration profile = Robolectric.buildActivity(ProfileFragmentNewRegistration.class, intent).setup().get();
        idle();
        return profile;
    }

    /**
     * Fills every field with valid data except the city and the image: the mobile has ten digits
     * and password1 has nine characters.
     */
    private static void fillNewRegistration(ProfileFragmentNewRegistration profile) {
        ((EditText) profile.findViewById(R.id.tv_name)).setText("Ravi");
        profile.findViewById(R.id.radio_button_male).performClick();
        profile.findViewById(R.id.radio_button_indian).performClick();
        ((EditText) profile.findViewById(R.id.tv_mobile)).setText("9123456780");
        ((EditText) profile.findViewById(R.id.et_email)).setText("ravi@profile.test");
        ((EditText) profile.findViewById(R.id.et_about_yourself)).setText("Driver with a licence");
        ((TextView) profile.findViewById(R.id.textViewEducation)).setText("12th Pass");
        profile.findViewById(R.id.radio_button_experienced).performClick();
        ((EditText) profile.findViewById(R.id.et_password)).setText("password1");
    }

    /** Opens a searchable dialog, checks its size, types a filter leaving one entry and taps it. */
    private static void choose(Activity screen, int field, int entries, String typed, String expected) throws Exception {
        screen.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        // entries is the count the dialog shows before filtering.
        assertEquals(entries, list.getAdapter().getCount());
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(typed);
        // Filtering publishes through the main looper after background work, so wait until one
        // entry remains.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());
        assertEquals(expected, text(screen, field));
    }

    /**
     * Taps the image, answers the system picker with a wide PNG of the colour, runs the cropper
     * stand-in on the one crop request (203) and hands its result back; the cropped image shows.
     * Returns the cropped file's URI.
     */
    private static Uri pickAndCrop(ProfileFragmentNewRegistration profile, int colour) throws Exception {
        profile.findViewById(R.id.iv_edit_profile_image).performClick();
        idle();
        // Taking the request removes it from the queue, so the loop below sees only requests
        // started after the pick.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File file = new File(profile.getCacheDir(), "face" + System.nanoTime() + ".png");
        // A 40 by 20 bitmap filled with the given colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        ShadowActivity.IntentForResult crop = null;
        int cropRequests = 0;
        // Drains every started-for-result request, counting only those with request code 203 and
        // keeping the last; the others are discarded.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(profile).getNextStartedActivityForResult()) != null; ) {
            if (next.requestCode == 203) {
                crop = next;
                cropRequests++;
            }
        }
        // Exactly one crop request must follow each pick.
        assertEquals("crop requests", 1, cropRequests);
        // Only create() runs; the test reads the result code and Intent the cropper has set by
        // then.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ImageView image = profile.findViewById(R.id.iv_edit_profile_image);
        // The cropped image loads on another thread; wait until the view's centre pixel shows the
        // colour.
        waitUntil(() -> isColour(image.getDrawable(), colour));
        return CropImage.getActivityResult(shadowOf(cropper).getResultIntent()).getUri();
    }

    private static boolean isColour(Drawable drawable, int colour) {
        // A null drawable, or one without an intrinsic size, means no image is shown yet, so it is
        // not a match.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        // Samples the centre pixel; for a 40 by 20 image that is the pixel at (20, 10).
        int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Green is not compared; red and blue each within 16 of the target count as a match.
        return Math.abs(Color.red(centre) - Color.red(colour)) < 16 && Math.abs(Color.blue(centre) - Color.blue(colour)) < 16;
    }

    private static DocumentSnapshot user(String uid) {
        // The task completes only after the main looper runs, so idle must come before getResult.
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("users").document(uid).get();
        idle();
        return task.getResult();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Uploads, the cropper's file and Glide work on other threads: sleep and idle until done. */
    private static void waitUntil(BooleanSupplier done) throws Exception {
        // Up to 200 rounds of 25 ms, about 5 seconds; the final assertion checks again, so a
        // timeout fails the test.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        // Five passes let callbacks posted by earlier callbacks also run.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }
}
