package app.binding;

/**
 * View holder of the uniform checklist screen: submit button (btnSubmit), select-all check box
 * (chkAgree), loading overlay binding and the item list.
 */
public final class BottomSheetBinding {
    public Object submitButton;
    public Object selectAllCheckBox;
    public Object secBinding;
    public Object recyclerView;

    public Object getBtnSubmit() {
        return submitButton;
    }

    public void setBtnSubmit(Object button) {
        this.submitButton = button;
    }

    public Object getChkAgree() {
        return selectAllCheckBox;
    }

    public void setChkAgree(Object checkBox) {
        this.selectAllCheckBox = checkBox;
    }
}
