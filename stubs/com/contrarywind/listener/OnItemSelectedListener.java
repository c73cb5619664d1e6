// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), written from the app's calls.
package com.contrarywind.listener;

/** Called when the user scrolls or taps a wheel to another item. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
