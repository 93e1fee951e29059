// Stand-in for the unserved AndroidPicker library (cn.qqtheme.framework); it is not the library.
// Only the members this app uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, one of its cities and one of that city's counties; turning a wheel refills
 * the wheels after it.
 */
public class AddressPicker extends WheelPicker {

    private final List<Province> provinces;
    private OnAddressPickListener listener;
    /**
     * The wheels are platform android.widget.NumberPicker views, unlike AndroidPicker, which draws
     * its own WheelView.
     */
    private android.widget.NumberPicker provinceWheel;
    private android.widget.NumberPicker cityWheel;
    private android.widget.NumberPicker countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        provinceWheel = addWheel(row);
        cityWheel = addWheel(row);
        countyWheel = addWheel(row);
        setRows(provinceWheel, names(provinces), 0);
        fillCities();
        provinceWheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        cityWheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                fillCounties();
            }
        });
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        return names;
    }

    private static <T> T pick(List<T> list, android.widget.NumberPicker wheel) {
        return list == null || list.isEmpty() ? null : list.get(wheel.getValue());
    }

    private void fillCities() {
        Province province = pick(provinces, provinceWheel);
        setRows(cityWheel, names(province == null ? new ArrayList<City>() : province.getCities()), 0);
        fillCounties();
    }

    private void fillCounties() {
        City city = selectedCity();
        setRows(countyWheel, names(city == null ? new ArrayList<County>() : city.getCounties()), 0);
    }

    private City selectedCity() {
        Province province = pick(provinces, provinceWheel);
        return province == null ? null : pick(province.getCities(), cityWheel);
    }

    @Override
    protected void onSubmit() {
        Province province = pick(provinces, provinceWheel);
        City city = selectedCity();
        if (listener != null && province != null) {
            listener.onAddressPicked(province, city, city == null ? null : pick(city.getCounties(), countyWheel));
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
