// Stand-in for Android-PickerView / WheelView (com.bigkoo.pickerview, com.contrarywind), written from the app's calls.
package com.contrarywind.interfaces;

/** An item that gives its own wheel text. */
public interface IPickerViewData {
    String getPickerViewText();
}
