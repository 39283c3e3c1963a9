/*
 * Handles taps on an IncidentAdapter row whose items are AdjustmentItem objects, choosing what to
 * do by action code. Action 0 opens ViewImageActivity with the item's imageUrl. Action 1, and
 * every other code, inflates a note sheet, stores its NoteSheetBinding in the owning
 * AdjustmentFragment, shows it in that fragment's loadingDialog and wires its submit and cancel
 * buttons. Every path needs the adapter's listener to be a ClickCallback whose owner is an
 * AdjustmentFragment, and does nothing when the listener is null.
 */
package app.adapter;

import app.adjustment.AdjustmentItem;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.incident.AdjustmentClickListener;
import app.incident.AdjustmentFragment;
import app.incident.BottomSheetDismissListener;

import app.listener.ClickCallback;

import databinding.NoteSheetBinding;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;

import checks.Checks;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class ImageClickListener implements View.OnClickListener {
    public final int action;
    public final int position;

    /**
     * This is the adapter itself. Its listener and items are read at click time, so changes made
     * to them after binding are seen.
     */
    public final IncidentAdapter holder;

    /**
     * position indexes holder.items directly, so it must still be in range when the tap arrives,
     * or get throws IndexOutOfBoundsException.
     */
    public ImageClickListener(IncidentAdapter holder, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // If a listener of another type was set, this cast throws ClassCastException, as
                // does the cast of its owner to AdjustmentFragment below.
                ClickCallback clickCallback = (ClickCallback) this.holder.listener;
                if (clickCallback != null) {
                    Object obj = ((ArrayList) this.holder.items).get(this.position);
                    Checks.checkValue("get(...)", obj);
                    AdjustmentItem item = (AdjustmentItem) obj;
                    AdjustmentFragment adjustmentFragment = (AdjustmentFragment) clickCallback.owner;
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so this path relies on the tap arriving while the fragment is
                    // attached.
                    Intent intent = new Intent(adjustmentFragment.requireActivity(), ViewImageActivity.class);
                    intent.putExtra("urlImage", item.imageUrl);
                    adjustmentFragment.startActivity(intent);
                    return;
                }
                return;
            case 1:
                ClickCallback clickCallback2 = (ClickCallback) this.holder.listener;
                if (clickCallback2 != null) {
                    Object obj2 = ((ArrayList) this.holder.items).get(this.position);
                    Checks.checkValue("get(...)", obj2);
                    Number number = ((AdjustmentItem) obj2).id;
                    // An item without an id opens no sheet, because the submit listener is built
                    // from that id.
                    if (number != null) {
                        int intValue = number.intValue();
                        AdjustmentFragment adjustmentFragment2 = (AdjustmentFragment) clickCallback2.owner;
                        // The sheet is inflated without a parent because the dialog becomes its
                        // container through setContentView below.
                        View inflate = LayoutInflater.from(adjustmentFragment2.requireContext()).inflate(2131493152, null, false);
                        // Remembers which required child view was missing
                        int i = 2131296370;
                        // Five children are checked in a fixed order, and i is set to each child's
                        // id just before its check. On the first null result, control falls
                        // through to the throw below with i naming that child. Only the two
                        // buttons and the edit text go into the binding; the Guideline and
                        // TextView only have to exist.
                        AppCompatButton materialButton = (AppCompatButton) com.bumptech.glide.e_2.v(inflate, 2131296370);
                        if (materialButton != null) {
                            i = 2131296379;
                            AppCompatButton button = (AppCompatButton) com.bumptech.glide.e_2.v(inflate, 2131296379);
                            if (button != null) {
                                i = 2131296590;
                                EditText editText = (EditText) com.bumptech.glide.e_2.v(inflate, 2131296590);
                                if (editText != null) {
                                    i = 2131296654;
                                    if ((Guideline) com.bumptech.glide.e_2.v(inflate, 2131296654) != null) {
                                        i = 2131297492;
                                        if ((TextView) com.bumptech.glide.e_2.v(inflate, 2131297492) != null) {
                                            ConstraintLayout root;
                                            // root is assigned inside the constructor call, so the
                                            // same view goes both into the binding and into
                                            // setContentView.
                                            adjustmentFragment2.rejectNoteBinding = new NoteSheetBinding(
                                                    root = (ConstraintLayout) inflate, materialButton, button, editText);
                                            Checks.checkValue("getRoot(...)", root);
                                            // The dialog field is read and checked twice. If it
                                            // was never assigned, the click stops before the sheet
                                            // is shown or any listener is set.
                                            BottomSheetDialog var8 = adjustmentFragment2.loadingDialog;
                                            if (var8 == null) {
                                                Checks.throwUninitialized("bottomSheetDialog");
                                                throw null;
                                            }
                                            // setContentView replaces whatever the dialog held
                                            // before, so this one dialog is reused for both kinds
                                            // of sheet.
                                            var8.setContentView(root);
                                            Dialog var6 = adjustmentFragment2.loadingDialog;
                                            if (var6 == null) {
                                                Checks.throwUninitialized("bottomSheetDialog");
                                                throw null;
                                            }
                                            var6.show();
                                            NoteSheetBinding var7 = adjustmentFragment2.rejectNoteBinding;
                                            Checks.checkNotNull(var7);
                                            // The listeners are set after show(), reading the
                                            // binding back from the fragment field. In this branch
                                            // submit gets mode 0 with the item id and row
                                            // position, and cancel gets mode 3.
                                            var7.submitButton.setOnClickListener(new AdjustmentClickListener(intValue, this.position, 0, adjustmentFragment2));
                                            NoteSheetBinding var10 = adjustmentFragment2.rejectNoteBinding;
                                            Checks.checkNotNull(var10);
                                            var10.cancelButton.setOnClickListener(new BottomSheetDismissListener(adjustmentFragment2, 3));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the five checks failed. getResourceName turns
                        // the remembered id into its resource name for the message.
                        String resourceName = inflate.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    return;
                }
                return;
            // Any action code other than 0 or 1 lands here. The branch mirrors case 1, but
            // inflates a different layout, checks different button and edit-text ids (the
            // Guideline and TextView ids are the same as case 1), stores approveNoteBinding, and
            // uses mode 1 for submit and 0 for cancel.
            default:
                ClickCallback clickCallback3 = (ClickCallback) this.holder.listener;
                if (clickCallback3 != null) {
                    Object obj3 = ((ArrayList) this.holder.items).get(this.position);
                    Checks.checkValue("get(...)", obj3);
                    Number number2 = ((AdjustmentItem) obj3).id;
                    // As in case 1, a null id ends the click without showing a sheet.
                    if (number2 != null) {
                        int intValue2 = number2.intValue();
                        AdjustmentFragment adjustmentFragment4 = (AdjustmentFragment) clickCallback3.owner;
                        View inflate2 = LayoutInflater.from(adjustmentFragment4.requireContext()).inflate(2131493151, null, false);
                        int i8 = 2131296369;
                        AppCompatButton materialButton2 = (AppCompatButton) com.bumptech.glide.e_2.v(inflate2, 2131296369);
                        if (materialButton2 != null) {
                            i8 = 2131296378;
                            AppCompatButton button2 = (AppCompatButton) com.bumptech.glide.e_2.v(inflate2, 2131296378);
                            if (button2 != null) {
                                i8 = 2131296589;
                                EditText editText2 = (EditText) com.bumptech.glide.e_2.v(inflate2, 2131296589);
                                if (editText2 != null) {
                                    i8 = 2131296654;
                                    if ((Guideline) com.bumptech.glide.e_2.v(inflate2, 2131296654) != null) {
                                        i8 = 2131297492;
                                        if ((TextView) com.bumptech.glide.e_2.v(inflate2, 2131297492) != null) {
                                            ConstraintLayout root2;
                                            adjustmentFragment4.approveNoteBinding = new NoteSheetBinding(
                                                    root2 = (ConstraintLayout) inflate2, materialButton2, button2, editText2);
                                            Checks.checkValue("getRoot(...)", root2);
                                            BottomSheetDialog var4 = adjustmentFragment4.loadingDialog;
                                            if (var4 == null) {
                                                Checks.throwUninitialized("bottomSheetDialog");
                                                throw null;
                                            }
                                            var4.setContentView(root2);
                                            Dialog var2 = adjustmentFragment4.loadingDialog;
                                            if (var2 == null) {
                                                Checks.throwUninitialized("bottomSheetDialog");
                                                throw null;
                                            }
                                            var2.show();
                                            NoteSheetBinding var3 = adjustmentFragment4.approveNoteBinding;
                                            Checks.checkNotNull(var3);
                                            var3.submitButton.setOnClickListener(new AdjustmentClickListener(intValue2, this.position, 1, adjustmentFragment4));
                                            NoteSheetBinding var11 = adjustmentFragment4.approveNoteBinding;
                                            Checks.checkNotNull(var11);
                                            var11.cancelButton.setOnClickListener(new BottomSheetDismissListener(adjustmentFragment4, 0));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        String resourceName2 = inflate2.getResources().getResourceName(i8);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                    }
                }
                return;
        }
    }
}
