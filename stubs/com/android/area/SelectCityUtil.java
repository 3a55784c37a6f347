// Stands in for the city picker under the name com.android.area.SelectCityUtil (not served here);
// the picker itself is com.district.picker.CityPicker.
package com.android.area;

import android.app.Activity;

import com.district.picker.CityPicker;

public class SelectCityUtil extends CityPicker {
    public SelectCityUtil(Activity activity) {
        super(activity);
    }
}
