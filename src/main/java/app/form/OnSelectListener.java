/*
 * Callback receiving the index that was chosen from a list.
 */
package app.form;

public interface OnSelectListener {
    void onSelected(int position);
}
