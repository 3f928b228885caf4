/*
 * Parses an XML stream into a list of string maps: each child of the root becomes one map. The
 * maps are sorted into hot, male and other lists kept on the shared instance. It returns one
 * combined list in a chosen order, with maleCount and hotCount marking where sections start. Once
 * a parse has filled allGroups, later calls ignore the stream and rebuild from the cached lists. A
 * parse error returns null.
 */
package defaultpackage;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ChannelTemplateParser {

    public static ChannelTemplateParser instance;

    /**
     * The list returned to callers is this same object, so the next call clears and refills a list
     * they may still hold.
     */
    public List<Map<String, String>> allGroups = new ArrayList<Map<String, String>>();
     public List<Map<String, String>> maleGroups = new ArrayList<Map<String, String>>();
     public List<Map<String, String>> otherGroups = new ArrayList<Map<String, String>>();
     public List<Map<String, String>> hotGroups = new ArrayList<Map<String, String>>();


    /**
     * maleCount is always the index where the male entries begin; hotCount is the index where the
     * other entries begin. With 2 hot, 3 male and 4 other, showing hot entries and
     * isParseOtherFirst true gives maleCount 2 and hotCount 5.
     */
    public int maleCount;
    public int hotCount;

    public static ChannelTemplateParser getInstance() {
        if (instance == null) {
            instance = new ChannelTemplateParser();
        }
        return instance;
    }


    public List<Map<String, String>> parseGroups(InputStream stream, boolean isShowOtherGroup, boolean isParseOtherFirst) {
        // A non-empty list means an earlier parse succeeded, so the stream is not read again. Only
        // the order and indexes are recomputed.
        if (allGroups != null && !allGroups.isEmpty()) {
            allGroups.clear();
            if (isShowOtherGroup) {
                allGroups.addAll(hotGroups);
            }
            if (isParseOtherFirst) {
                allGroups.addAll(maleGroups);
                allGroups.addAll(otherGroups);
                maleCount = isShowOtherGroup ? hotGroups.size() : 0;
                hotCount = maleCount + maleGroups.size();
            } else {
                allGroups.addAll(otherGroups);
                allGroups.addAll(maleGroups);
                hotCount = isShowOtherGroup ? hotGroups.size() : 0;
                maleCount = hotCount + otherGroups.size();
            }
            return allGroups;
        }

        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

        try {
            SAXReader reader = new SAXReader();
            Iterator<Element> departments = reader.read(stream).getRootElement().elementIterator();

            while (departments.hasNext()) {
                Element department = departments.next();
                Map<String, String> map = new HashMap<String, String>();
                Iterator<Element> elementIterator = department.elementIterator();

                // 子元素成对出现：偶数位为键，奇数位为值
                String nameValue = null;
                int index = 0;
                while (elementIterator.hasNext()) {
                    Element element = elementIterator.next();
                    // For children <a>groupName</a><b>male</b> the map gets groupName mapped to
                    // male. An unpaired last child is dropped, and a repeated key keeps the later
                    // value.
                    if (index % 2 == 0) {
                        nameValue = element.getStringValue();
                    } else {
                        String keyValue = element.getStringValue();
                        if (nameValue != null) {
                            map.put(nameValue, keyValue);
                        }
                        nameValue = null;
                    }
                    index++;
                }
                list.add(map);
            }

            for (Map<String, String> temp : list) {
                // A hot entry is added here and again to male or other, so it appears twice when
                // hot entries are shown.
                if (TextUtils.equals(temp.get("isHot"), "true")) {
                    hotGroups.add(temp);
                }
                if (TextUtils.equals(temp.get("groupName"), "male")) {
                    maleGroups.add(temp);
                } else {
                    otherGroups.add(temp);
                }

            }

            if (isShowOtherGroup) {
                allGroups.addAll(hotGroups);
            }
            if (isParseOtherFirst) {
                allGroups.addAll(maleGroups);
                allGroups.addAll(otherGroups);
                maleCount = isShowOtherGroup ? hotGroups.size() : 0;
                hotCount = maleCount + maleGroups.size();
            } else {
                allGroups.addAll(otherGroups);
                allGroups.addAll(maleGroups);
                hotCount = isShowOtherGroup ? hotGroups.size() : 0;
                maleCount = hotCount + otherGroups.size();
            }
            return allGroups;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
