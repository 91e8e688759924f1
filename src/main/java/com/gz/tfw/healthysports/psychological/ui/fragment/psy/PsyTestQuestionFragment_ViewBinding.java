/*
 * Connects each of PsyTestQuestionFragment's eight bound view fields to the view with its resource
 * id in the fragment's layout, and clears them all again on unbind. Binding happens once in the
 * constructor; after unbind the object cannot be used again.
 */
package com.gz.tfw.healthysports.psychological.ui.fragment.psy;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;

public class PsyTestQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings were already cleared.
   */
  private PsyTestQuestionFragment target;

  public PsyTestQuestionFragment_ViewBinding(PsyTestQuestionFragment target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the stated type; otherwise it fails, and the quoted
    // field name appears in the error message.
    target.indexTv = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'indexTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.optionARb = Utils.findRequiredViewAsType(source, R.id.rb_option_a, "field 'optionARb'", RadioButton.class);
    target.optionBRb = Utils.findRequiredViewAsType(source, R.id.rb_option_b, "field 'optionBRb'", RadioButton.class);
    target.optionCRb = Utils.findRequiredViewAsType(source, R.id.rb_option_c, "field 'optionCRb'", RadioButton.class);
    target.optionDRb = Utils.findRequiredViewAsType(source, R.id.rb_option_d, "field 'optionDRb'", RadioButton.class);
    target.questionRg = Utils.findRequiredViewAsType(source, R.id.rg_question, "field 'questionRg'", RadioGroup.class);
    target.submitTestBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit_test, "field 'submitTestBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PsyTestQuestionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every field drops the fragment's references to the view hierarchy.
    target.indexTv = null;
    target.titleTv = null;
    target.optionARb = null;
    target.optionBRb = null;
    target.optionCRb = null;
    target.optionDRb = null;
    target.questionRg = null;
    target.submitTestBtn = null;
  }
}
