/*
 * Reads the province, city and county tree from assets/city.json on a background thread and then
 * shows an AddressPicker on the main thread, with rows preselected by the names given to execute.
 * doInBackground stores those names and builds the Province, City and County lists. onPostExecute,
 * which AsyncTask runs after doInBackground returns, reads the names back. The chosen row goes to
 * the optional listener.
 */
package com.example.yuduo.views;

import android.app.Activity;
import android.os.AsyncTask;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.model.http.FastJsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * 后台读取 assets/city.json 的省市区数据，然后弹出按传入名称预选的地址选择器
 * execute(省, 市, 区)
 */
public class AddressInitTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private Activity activity;
    /**
     * "" is kept for any name that execute does not supply.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    /**
     * Picks are dropped while this is null.
     */
    private OnAddressPickListener listener;

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public AddressInitTask(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Names are positional, so execute("A") sets only the province and leaves the city and
        // county as "".
        if (params.length > 0) selectedProvince = params[0];
        if (params.length > 1) selectedCity = params[1];
        if (params.length > 2) selectedCounty = params[2];
        ArrayList<Province> provinces = new ArrayList<>();
        try {
            InputStream in = activity.getAssets().open("city.json");
            String json;
            // The finally closes the asset stream even when reading fails; parsing starts only
            // after the stream is closed.
            try {
                json = FastJsonUtils.inputStream2String(in);
            } finally {
                in.close();
            }
            // Every province needs "areaName" and "cities", every city needs "areaName" and
            // "counties", and every county needs "areaName"; a missing key throws and ends the
            // parse.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                Province province = new Province();
                province.setAreaName(p.getString("areaName"));
                List<City> cities = new ArrayList<>();
                JSONArray cityArray = p.getJSONArray("cities");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    City city = new City();
                    city.setAreaName(c.getString("areaName"));
                    List<County> counties = new ArrayList<>();
                    JSONArray countyArray = c.getJSONArray("counties");
                    for (int k = 0; k < countyArray.length(); k++) {
                        County county = new County();
                        county.setAreaName(countyArray.getJSONObject(k).getString("areaName"));
                        counties.add(county);
                    }
                    city.setCounties(counties);
                    cities.add(city);
                }
                province.setCities(cities);
                provinces.add(province);
            }
        } catch (Exception e) {
            // Failures are only logged. Provinces added before the failure stay in the list, so a
            // failure inside the first province returns an empty list.
            e.printStackTrace();
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        // An empty list means nothing was parsed, so a toast is shown in place of an empty picker.
        if (provinces.isEmpty()) {
            ToastUtils.showShort("数据初始化失败");
            return;
        }
        AddressPicker picker = new AddressPicker(activity, provinces);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                if (listener != null) {
                    listener.onAddressPicked(province, city, county);
                }
            }
        });
        picker.show();
    }
}
