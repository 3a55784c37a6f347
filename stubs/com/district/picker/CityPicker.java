// Stands in for the city picker library (com.district.picker, not served here): a province list,
// then that province's cities; answers "province city".
package com.district.picker;

import android.app.AlertDialog;
import android.content.Context;

public class CityPicker {
    public interface OnCitySelectedListener {
        void onCitySelected(String city);
    }

    private static final String[][] AREAS = {
            {"北京", "东城区", "西城区", "朝阳区", "海淀区", "丰台区"}, {"天津", "和平区", "河西区", "南开区", "滨海新区"},
            {"上海", "黄浦区", "徐汇区", "浦东新区", "静安区"}, {"重庆", "渝中区", "江北区", "南岸区", "万州区"},
            {"河北", "石家庄", "唐山", "保定", "邯郸"}, {"山西", "太原", "大同", "运城"}, {"辽宁", "沈阳", "大连", "鞍山"},
            {"吉林", "长春", "吉林", "延边"}, {"黑龙江", "哈尔滨", "齐齐哈尔", "大庆"}, {"江苏", "南京", "苏州", "无锡", "常州"},
            {"浙江", "杭州", "宁波", "温州", "绍兴"}, {"安徽", "合肥", "芜湖", "蚌埠"}, {"福建", "福州", "厦门", "泉州"},
            {"江西", "南昌", "九江", "赣州"}, {"山东", "济南", "青岛", "烟台", "潍坊"}, {"河南", "郑州", "洛阳", "开封"},
            {"湖北", "武汉", "宜昌", "襄阳"}, {"湖南", "长沙", "株洲", "岳阳"}, {"广东", "广州", "深圳", "珠海", "东莞", "佛山"},
            {"海南", "海口", "三亚"}, {"四川", "成都", "绵阳", "宜宾"}, {"贵州", "贵阳", "遵义"}, {"云南", "昆明", "大理", "丽江"},
            {"陕西", "西安", "宝鸡", "咸阳"}, {"甘肃", "兰州", "天水"}, {"青海", "西宁", "海东"}, {"台湾", "台北", "高雄", "台中"},
            {"内蒙古", "呼和浩特", "包头", "鄂尔多斯"}, {"广西", "南宁", "桂林", "柳州"}, {"西藏", "拉萨", "日喀则"},
            {"宁夏", "银川", "石嘴山"}, {"新疆", "乌鲁木齐", "克拉玛依", "喀什"}, {"香港", "香港岛", "九龙", "新界"}, {"澳门", "澳门半岛", "氹仔"}};

    private OnCitySelectedListener listener;

    public CityPicker(Context context) {
    }

    public void init() {
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    public void show(final Context context) {
        String[] provinces = new String[AREAS.length];
        for (int i = 0; i < AREAS.length; i++) provinces[i] = AREAS[i][0];
        new AlertDialog.Builder(context).setItems(provinces, (dialog, which) -> {
            final String[] area = AREAS[which];
            final String[] cities = java.util.Arrays.copyOfRange(area, 1, area.length);
            new AlertDialog.Builder(context).setTitle(area[0]).setItems(cities, (d, city) -> {
                if (listener != null) listener.onCitySelected(area[0] + " " + cities[city]);
            }).show();
        }).show();
    }
}
