/*
 * Checks that each view binding class listed below can inflate its layout under the app theme and
 * has no null bound views. The class is found by name through reflection, its static inflate
 * method is called with a themed inflater, and every public instance field is read back. A final
 * count ties the list to the binding sources on disk.
 */
package com.ralvitix.saffal.jobsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.ralvitix.jobsearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every view binding class inflates its layout and binds each of its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Each entry plus the suffix Binding names a generated class; adding a binding source without
     * listing it here fails the count at the end of the test.
     */
    private static final String[] BINDINGS = {
            "ContentProfile", "FabLayout", "FabRevealLayout", "FloatingButtonNew", "FragmentCheckOut",
            "FragmentDeliveryDetails", "FragmentProductDetailsNew", "FriendsFragment", "ItemFriends",
            "ItemJobcategory", "ItemProduct", "JobcategoryFragment", "LayoutLoading",
            "LayoutProductDetails", "ProductCard", "ProductFragment", "RegisterFragment",
            "SimpleRecyclerviewItemBackup", "SimpleRecyclerviewItem", "WelcomeSlide1", "WelcomeSlide2",
            "WelcomeSlide3", "WelcomeSlideVideo"};

    @Test
    public void everyBindingInflatesAndBindsItsViews() throws Exception {
        // Wrapping the application in the app theme lets views that read theme attributes inflate
        // instead of failing on a missing attribute.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String name : BINDINGS) {
            Class<?> type = Class.forName("com.google.codelabs.mdc.java.virtualclothierdemo.databinding." + name + "Binding");
            // inflate is static, so the receiver passed to invoke is null and the one argument is
            // the themed inflater.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            for (Field field : type.getFields()) {
                // Static fields are constants of the class, not bound views, so only instance
                // fields are checked for null.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                assertNotNull(name + "." + field.getName(), field.get(binding));
            }
        }
        // The directory is resolved against the test's working directory, and its file count must
        // equal the list length, so a binding file missing from the list is caught here.
        assertEquals(BINDINGS.length, new java.io.File("src/main/java/com/google/codelabs/mdc/java/virtualclothierdemo/databinding").list().length);
    }
}
