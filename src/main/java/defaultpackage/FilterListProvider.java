/*
 * Builds and caches the fixed catalog of image filters, grouped into four sections, and records
 * which filter the user picked. getFilters parses the saved selection from AppState and creates
 * every FilterItem with its preview bitmap, download address and selected flag. It also notes in
 * sectionIndexes where each section begins, and later calls return the cached list. selectFilter
 * saves the chosen id through AppState and marks the matching item, building the list first if
 * needed. getSectionIndexes exposes the section boundaries, which are only filled after the first
 * getFilters call.
 */
package defaultpackage;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.camera.allentertain.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterListProvider implements FilterProvider {
    /**
     * Passed into every FilterItem and used to load the preview drawables, so it must be non-null
     * before getFilters runs.
     */
    public Context context;
    /**
     * Null until the first getFilters call, then reused so the preview bitmaps are decoded only
     * once.
     */
    public List<FilterItem> filters;
    /**
     * Holds the start offset of each section in filters plus a closing entry equal to the list
     * size, so section k covers indexes from entry k up to, but not including, entry k+1. After
     * one build it holds 0, 9, 14, 21, 27.
     */
    public List<Integer> sectionIndexes = new ArrayList<>();

    public FilterListProvider(Context context) {
        this.context = context;
    }

    @Override
    public List<FilterItem> getFilters(int source) {
        // A null or empty cache triggers a build. Once filled, the list is returned as is, with
        // whatever selected flags its items now carry, and source plays no part in either path.
        if (filters != null && !filters.isEmpty()) {
            return filters;
        }

        // The saved selection is a comma-separated id string. Parsing it into a set lets each item
        // below test membership with one lookup.
        String s = AppState.getSelectedFilterIds();
        Set<Integer> idList = new HashSet<>();
        if (!TextUtils.isEmpty(s)) {
            String[] sArray = s.split(",");
            if (sArray != null && sArray.length > 0) {
                for (String id : sArray) {
                    try {
                        // Entries that are not plain integers, such as "abc" or " 102" with a
                        // leading space, throw and are skipped, so "101,abc,302" yields {101,
                        // 302}. Repeated ids collapse in the set.
                        int realId = Integer.parseInt(id);
                        idList.add(realId);
                    } catch (Throwable ignored) {

                    }
                }
            }
        }

        filters = new ArrayList<>();
        // Every preview below is decoded eagerly from these resources, so the first call does all
        // the bitmap work at once.
        Resources res = context.getResources();
        {
            // 卡通滤镜
            sectionIndexes.add(filters.size());
            // The size is read before this section's first add, so the cartoon section starts at
            // offset 0. The leading 1 is shared by every item here, and the later sections use 2,
            // 3 and 4. The third argument is the filter id that is looked up in idList to set the
            // initial selected flag.
            filters.add(new FilterItem(1, context, 101, "cartoon1",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_cartoon_1),
                    "http://res.filterassets.example/filter/cartoon/strawberry.zip",
                    idList.contains(101)));
            filters.add(new FilterItem(1, context, 102, "cartoon2",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_cartoon_2),
                    "http://res.filterassets.example/filter/gouache/82d73kfhfru.zip",
                    idList.contains(102)));
            filters.add(new FilterItem(1, context, 103, "cartoon8",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_cartoon_3),
                    "http://res.filterassets.example/filter/gouache/8212ueuyf867d.zip",
                    idList.contains(103)));
            filters.add(new FilterItem(1, context, 104, "cartoon4",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_cartoon_4),
                    "http://res.filterassets.example/filter/cartoon/7324201453014450.zip",
                    idList.contains(104)));
            filters.add(new FilterItem(1, context, 105, "cartoon4",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_cartoon_5),
                    "http://res.filterassets.example/filter/cartoon/585469422422qwwc5.zip",
                    idList.contains(105)));
            filters.add(new FilterItem(1, context, 106, "cartoon5",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_cartoon_6),
                    "http://res.filterassets.example/filter/cartoon/fashion.zip",
                    idList.contains(106)));
            filters.add(new FilterItem(1, context, 107, "cartoon6",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_cartoon_7),
                    "http://res.filterassets.example/filter/cartoon/ac5452222w22221c.zip",
                    idList.contains(107)));
            filters.add(new FilterItem(1, context, 108, "cartoon3",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_cartoon_8),
                    "http://res.filterassets.example/filter/cartoon/8255552212252222s2s52.zip",
                    idList.contains(108)));
            filters.add(new FilterItem(1, context, 109, "cartoon7",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_cartoon_9),
                    "http://res.filterassets.example/filter/cartoon/4522453212d54d2d452w4.zip",
                    idList.contains(109)));
        }

        {
            // 水粉滤镜
            sectionIndexes.add(filters.size());
            // Nine cartoon items come before this section, so it starts at offset 9. Its ids are
            // in the 300 range even though it is the second section.
            filters.add(new FilterItem(2, context, 301, "gouache1",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_painting_1),
                    "http://res.filterassets.example/filter/gouache/45621556g562p.zip",
                    idList.contains(301)));

            filters.add(new FilterItem(2, context, 302, "gouache3",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_painting_2),
                    "http://res.filterassets.example/filter/gouache/123545dddt.zip",
                    idList.contains(302)));

            filters.add(new FilterItem(2, context, 303, "gouache5",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_painting_3),
                    "http://res.filterassets.example/filter/gouache/iejf8f2f8e.zip",
                    idList.contains(303)));
            filters.add(new FilterItem(2, context, 304, "gouache6",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_painting_4),
                    "http://res.filterassets.example/filter/gouache/524682iuem.zip",
                    idList.contains(304)));
            filters.add(new FilterItem(2, context, 305, "gouache7",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_painting_5),
                    "http://res.filterassets.example/filter/gouache/45135522fff.zip",
                    idList.contains(305)));
        }

        {
            // 油画滤镜
            sectionIndexes.add(filters.size());
            // This section starts at offset 14 (9 + 5), and its ids are 201 to 207 even though it
            // is the third section.
            filters.add(new FilterItem(3, context, 201, "oilpainting1",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_gouache_1),
                    "http://res.filterassets.example/filter/oilpainting/565se5e222f2c2s2w2f.zip",
                    idList.contains(201)));
            filters.add(new FilterItem(3, context, 202, "oilpainting2",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_gouache_2),
                    "http://res.filterassets.example/filter/oilpainting/s2d5e2f1fmb3d5wf56878.zip",
                    idList.contains(202)));
            filters.add(new FilterItem(3, context, 203, "oilpainting3",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_gouache_3),
                    "http://res.filterassets.example/filter/oilpainting/5s2ww212e2r5r2v2v2b5f.zip",
                    idList.contains(203)));
            filters.add(new FilterItem(3, context, 204, "oilpainting4",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_gouache_4),
                    "http://res.filterassets.example/filter/oilpainting/5s2f5d3e5rkfmv.zip",
                    idList.contains(204)));
            filters.add(new FilterItem(3, context, 205, "oilpainting5",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_gouache_5),
                    "http://res.filterassets.example/filter/oilpainting/8524624eee.zip",
                    idList.contains(205)));
            filters.add(new FilterItem(3, context, 206, "oilpainting6",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_gouache_6),
                    "http://res.filterassets.example/filter/oilpainting/125se5e1f2e4e2f4e2e.zip",
                    idList.contains(206)));
            filters.add(new FilterItem(3, context, 207, "oilpainting7",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_gouache_7),
                    "http://res.filterassets.example/filter/oilpainting/5s2eww2d5e2w.zip",
                    idList.contains(207)));
        }

        {
            // 素描滤镜
            sectionIndexes.add(filters.size());
            // This section starts at offset 21 (14 + 7).
            filters.add(new FilterItem(4, context, 401, "sketch1",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_sketch_1),
                    "http://res.filterassets.example/filter/sketch/ieknksioew5w2w5s523w.zip",
                    idList.contains(401)));
            filters.add(new FilterItem(4, context, 402, "sketch2",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_sketch_2),
                    "http://res.filterassets.example/filter/sketch/56s3w5w32wsfjfjgmdk.zip",
                    idList.contains(402)));
            filters.add(new FilterItem(4, context, 403, "sketch3",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_sketch_3),
                    "http://res.filterassets.example/filter/sketch/5s2w22f2ds2w2f2f.zip",
                    idList.contains(403)));
            filters.add(new FilterItem(4, context, 404, "sketch4",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_sketch_4),
                    "http://res.filterassets.example/filter/sketch/opskkw5w3w21f2.zip",
                    idList.contains(404)));
            filters.add(new FilterItem(4, context, 405, "sketch5",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_sketch_5),
                    "http://res.filterassets.example/filter/sketch/5s2w2w2f2w2f54wvmmf.zip",
                    idList.contains(405)));
            filters.add(new FilterItem(4, context, 406, "sketch6",
                    BitmapUtil.decodeResource(res, R.drawable.ic_filter_sketch_6),
                    "http://res.filterassets.example/filter/sketch/5s2f25wekfjfhf52e2s.zip",
                    idList.contains(406)));
        }
        // This closing entry, 27 (21 + 6), marks the end of the last section, so after one build
        // the list holds one more entry than there are sections.
        sectionIndexes.add(filters.size());
        return filters;
    }

    @Override
    public void selectFilter(int source, int id) {
        // The id is saved before the list is fetched, so it is stored even when it matches no
        // item.
        AppState.setSelectedFilterId(id);
        List<FilterItem> filters = getFilters(source);
        // Items are visited through their FilterCallback type. Catalog ids are distinct, so break
        // stops at the single match, and the selected flags of the other items are left as they
        // were.
        for (FilterCallback item : filters) {
            if (item.getId() == id) {
                item.setSelected(true);
                break;
            }
        }
    }

    /**
     * Returns the live list, which stays empty until getFilters has run.
     */
    public List<Integer> getSectionIndexes() {
        return sectionIndexes;
    }
}
