package defaultpackage;

import com.landelor.camera.bean.face.EthnicityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class EthnicityRepository {

    public static LinkedHashMap<String, String> whiteRegions = new LinkedHashMap<>();
    public static LinkedHashMap<String, String> asianRegions = new LinkedHashMap<>();
    public static LinkedHashMap<String, String> hispanicRegions = new LinkedHashMap<>();


    /**
     * 单例模式
     */
    public static EthnicityRepository instance = null;

    public static EthnicityRepository getInstance() {
        if (instance == null) {
            synchronized (EthnicityRepository.class) {
                if (instance == null) {
                    instance = new EthnicityRepository();
                }
            }
        }
        return instance;
    }

    static {
        whiteRegions.put("Caucasian", "0");
        whiteRegions.put("Middle Eastern/North African", "1");

        asianRegions.put("East Asian", "2");
        asianRegions.put("Southeast Asian", "3");
        asianRegions.put("South Asian", "4");

        hispanicRegions.put("Hispanic", "5");
        hispanicRegions.put("Latino", "6");
    }

    public List<EthnicityBean> getEthnicityList(List<EthnicityBean> list) {
        return buildEthnicityList(list);
    }

    public List<EthnicityBean> buildEthnicityList(List<EthnicityBean> list) {

        List<EthnicityBean> ethnicityBeanList = new ArrayList<>();
        List<EthnicityBean> tempChildren = null;

        /**白种人*/
        EthnicityBean white = new EthnicityBean(1, "White", "0");
        ethnicityBeanList.add(white);
        tempChildren = buildRegionChildren(list, whiteRegions, white.getItemName());
        if (tempChildren != null && tempChildren.size() > 0) {
            white.setExpand(true);
            ethnicityBeanList.addAll(tempChildren);
        }

        /**亚裔*/
        EthnicityBean asian = new EthnicityBean(1, "Asian", "0");
        ethnicityBeanList.add(asian);
        tempChildren = buildRegionChildren(list, asianRegions, asian.getItemName());
        if (tempChildren != null && tempChildren.size() > 0) {
            asian.setExpand(true);
            ethnicityBeanList.addAll(tempChildren);
        }

        /**西班牙裔*/
        EthnicityBean hispanic = new EthnicityBean(1, "Hispanic/Latino", "0");
        ethnicityBeanList.add(hispanic);
        tempChildren = buildRegionChildren(list, hispanicRegions, hispanic.getItemName());
        if (tempChildren != null && tempChildren.size() > 0) {
            hispanic.setExpand(true);
            ethnicityBeanList.addAll(tempChildren);
        }

        /**黑人*/
        EthnicityBean black = new EthnicityBean(1, "Black", "7");
        ethnicityBeanList.add(black);
        black.setHasChild(false);

        /**其他*/
        EthnicityBean heOther = new EthnicityBean(1, "Other", "0");
        heOther.setSelAble(false);
        ethnicityBeanList.add(heOther);
        heOther.setHasChild(false);

        return ethnicityBeanList;
    }

    public final List<EthnicityBean> buildRegionChildren(List<EthnicityBean> list, HashMap<String, String> regions, String groupName) {
        if (list == null || list.size() == 0) {
            return null;
        }
        boolean isExpand = false;
        List<EthnicityBean> children = new ArrayList<>();
        for (EthnicityBean item : list) {
            //分组
            if (item.getItemType() == 1 && item.getItemName().endsWith(groupName)) {
                isExpand = item.isExpand();
                break;
            }
        }

        if (isExpand) {
            for (String key : regions.keySet()) {
                children.add(new EthnicityBean(2, key, regions.get(key)));
            }
        }
        return children;
    }
}
