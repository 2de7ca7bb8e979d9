/*
 * Binds a form layout rooted at a ConstraintLayout that holds a Button, a CheckBox, six EditTexts,
 * nine Guidelines, a nested ConstraintLayout, an ImageView, a ScrollView and eight TextViews. Both
 * inflate overloads inflate R.layout.fragment_delivery_details, attach it to the parent only on
 * request, and pass the root to bind. bind resolves all twenty-eight child ids in one fixed chain
 * and either builds the binding through the private constructor or throws an exception naming the
 * first id it could not find. The result holds only references, not a copy of any text, checked
 * state or image, so reading a value always reads the live view.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.codelabs.mdc.java.virtualclothierdemo.R;

/**
 * Every public field is final and set once in the constructor, so a binding always points at the
 * view tree it was built from; to work with a new tree, call bind again.
 */
public final class FragmentDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held. No click listener is set here, so the owner must attach one.
   */
  @NonNull
  public final Button btnContinue;

  /**
   * The checked state lives in the view itself, and the binding keeps no copy, so read it with
   * isChecked at the moment it is needed.
   */
  @NonNull
  public final CheckBox checkboxSaveForNextTime;

  /**
   * Field names follow the ids with underscores turned into camel case, as the lookups in bind
   * show: R.id.et_address fills etAddress, and R.id.edtCity fills edtCity. That is why the
   * EditText fields carry two different prefixes.
   */
  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  /**
   * The nine Guideline fields are not drawn and only anchor constraints. Holding them lets code
   * move them, for example with setGuidelinePercent, to shift the views constrained to them.
   */
  @NonNull
  public final Guideline guidelineHorizontalMiddle;

  @NonNull
  public final Guideline guidelineHorizontalMiddleSecond;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalEndInner;

  @NonNull
  public final Guideline guidelineVerticalEndSecond;

  @NonNull
  public final Guideline guidelineVerticalMiddle;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final Guideline guidelineVerticalStartInner;

  @NonNull
  public final Guideline guidelineVerticalStartSecond;

  /**
   * A ConstraintLayout nested inside the root. Views inside it are still found by bind, because
   * the lookup searches the whole tree below the root.
   */
  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final ImageView ivNewjob;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textNameOnCard;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so the only caller is bind. Several parameters share a type (six EditText, nine
   * Guideline, eight TextView), so swapping two of them would still compile but would put the
   * wrong view in a field. Keep the argument order in bind matched to this list.
   */
  private FragmentDeliveryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull CheckBox checkboxSaveForNextTime,
      @NonNull EditText edtCity, @NonNull EditText edtPhone, @NonNull EditText etAddress,
      @NonNull EditText etCountry, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull Guideline guidelineHorizontalMiddle,
      @NonNull Guideline guidelineHorizontalMiddleSecond, @NonNull Guideline guidelineVerticalEnd,
      @NonNull Guideline guidelineVerticalEndInner, @NonNull Guideline guidelineVerticalEndSecond,
      @NonNull Guideline guidelineVerticalMiddle, @NonNull Guideline guidelineVerticalStart,
      @NonNull Guideline guidelineVerticalStartInner,
      @NonNull Guideline guidelineVerticalStartSecond, @NonNull ConstraintLayout innerContainer,
      @NonNull ImageView ivNewjob, @NonNull ScrollView scrollView2, @NonNull TextView textAddress,
      @NonNull TextView textCity, @NonNull TextView textCountry, @NonNull TextView textNameOnCard,
      @NonNull TextView textPhone, @NonNull TextView textTotal, @NonNull TextView textView5,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkboxSaveForNextTime = checkboxSaveForNextTime;
    this.edtCity = edtCity;
    this.edtPhone = edtPhone;
    this.etAddress = etAddress;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etName = etName;
    this.guidelineHorizontalMiddle = guidelineHorizontalMiddle;
    this.guidelineHorizontalMiddleSecond = guidelineHorizontalMiddleSecond;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalEndInner = guidelineVerticalEndInner;
    this.guidelineVerticalEndSecond = guidelineVerticalEndSecond;
    this.guidelineVerticalMiddle = guidelineVerticalMiddle;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.guidelineVerticalStartInner = guidelineVerticalStartInner;
    this.guidelineVerticalStartSecond = guidelineVerticalStartSecond;
    this.innerContainer = innerContainer;
    this.ivNewjob = ivNewjob;
    this.scrollView2 = scrollView2;
    this.textAddress = textAddress;
    this.textCity = textCity;
    this.textCountry = textCountry;
    this.textNameOnCard = textNameOnCard;
    this.textPhone = textPhone;
    this.textTotal = textTotal;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the addView below
   * dereferences it.
   */
  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses the parent only to build matching layout params
    // and does not add the view.
    View root = inflater.inflate(R.layout.fragment_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twenty-eight ids in field order and stops at the first one not found. On success no
   * field is null; on failure no binding is built.
   */
  @NonNull
  public static FragmentDeliveryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnContinue is checked first. If the root is not a ViewGroup, the child lookup returns
      // null, and the error names btnContinue.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkbox_save_for_next_time;
      CheckBox checkboxSaveForNextTime = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSaveForNextTime == null) {
        break missingId;
      }

      id = R.id.edtCity;
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // From here, nine Guideline lookups run one after another. Each one costs a tree search, so
      // binding once and keeping the result is cheaper than calling bind repeatedly.
      id = R.id.guideline_horizontal_middle;
      Guideline guidelineHorizontalMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_middle_second;
      Guideline guidelineHorizontalMiddleSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalMiddleSecond == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_end_inner;
      Guideline guidelineVerticalEndInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEndInner == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_end_second;
      Guideline guidelineVerticalEndSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEndSecond == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_middle;
      Guideline guidelineVerticalMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start_inner;
      Guideline guidelineVerticalStartInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStartInner == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start_second;
      Guideline guidelineVerticalStartSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStartSecond == null) {
        break missingId;
      }

      // The order of this chain need not follow the nesting in the layout. Views inside
      // inner_container are found by the same search from the root.
      id = R.id.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.iv_newjob;
      ImageView ivNewjob = ViewBindings.findChildViewById(rootView, id);
      if (ivNewjob == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.text_name_on_card;
      TextView textNameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (textNameOnCard == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast still throws ClassCastException if
      // the root is not a ConstraintLayout, even though all children were found.
      return new FragmentDeliveryDetailsBinding((ConstraintLayout) rootView, btnContinue,
          checkboxSaveForNextTime, edtCity, edtPhone, etAddress, etCountry, etEmail, etName,
          guidelineHorizontalMiddle, guidelineHorizontalMiddleSecond, guidelineVerticalEnd,
          guidelineVerticalEndInner, guidelineVerticalEndSecond, guidelineVerticalMiddle,
          guidelineVerticalStart, guidelineVerticalStartInner, guidelineVerticalStartSecond,
          innerContainer, ivNewjob, scrollView2, textAddress, textCity, textCountry,
          textNameOnCard, textPhone, textTotal, textView5, textView7);
    }
    // For example, if et_email alone is absent, the checks from btnContinue through et_country
    // pass, and id becomes R.id.et_email. The message then reads "Missing required view with ID: "
    // followed by its package:id/et_email name, and the views after it, such as et_name and
    // textView7, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
