/*
 * Supplies a fixed in-memory list of DataModel entries, each with a title, an image URL, an asset
 * path under article/ and a 0 or 1 value. The list is static and filled only while it is empty, so
 * every caller shares one mutable list.
 */
package tai.mengzhu.circle.data;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.DataModel;

public class DataModelSource {
    /**
     * Emptiness is what triggers filling, so if the list is cleared from elsewhere, the twenty
     * entries are added again on the next call.
     */
    private static final List<DataModel> models = new ArrayList<>();

    public static List<DataModel> getDataModels() {
        // The last argument alternates 0 and 1, starting at 0, and the asset paths run from
        // article/1.txt to article/20.txt in list order. Titles are not unique: the same title
        // appears at positions 9 and 17 with different images and files, so the title alone cannot
        // pick an entry.
        if (models.isEmpty()) {
            models.add(new DataModel("家用血压计", "https://image.maigoo.com/upload/images/20201226/10071020175_640x427.jpg", "article/1.txt", 0));
            models.add(new DataModel("家用血糖仪", "https://image.maigoo.com/upload/images/20170113/15273927143_600x800.jpg", "article/2.txt", 1));
            models.add(new DataModel("家用制氧机", "https://image.maigoo.com/upload/images/20230105/14595796557_500x312.jpg_220_137.jpg", "article/3.txt", 0));
            models.add(new DataModel("家用呼吸机", "https://image.maigoo.com/upload/images/20230216/15480543656_640x420.jpg", "article/4.txt", 1));
            models.add(new DataModel("手指血氧仪", "https://image.maigoo.com/upload/images/20221227/15560238657_640x420.jpg", "article/5.txt", 0));
            models.add(new DataModel("家用雾化器", "https://image.maigoo.com/upload/images/20171028/14274917186_800x800.jpg", "article/6.txt", 1));
            models.add(new DataModel("轮椅", "https://image.maigoo.com/upload/images/20190325/14234660308_640x420.jpg", "article/7.txt", 0));
            models.add(new DataModel("理疗仪", "https://image.maigoo.com/upload/images/20180510/15351866710_940x450.jpg", "article/8.txt", 1));
            models.add(new DataModel("助听器", "https://image.maigoo.com/upload/images/20171125/17481439177_640x503.jpg", "article/9.txt", 0));
            models.add(new DataModel("温度计", "https://image.maigoo.com/upload/images/20200407/14271253716_500x312.jpg_220_137.jpg", "article/10.txt", 1));
            models.add(new DataModel("核磁共振仪", "https://image.maigoo.com/upload/images/20190226/17523562811_640x427.jpg", "article/11.txt", 0));
            models.add(new DataModel("氧气袋", "https://image.maigoo.com/upload/images/20190224/11104912403_630x420.jpg", "article/12.txt", 1));
            models.add(new DataModel("鼻炎洗鼻器", "https://image.maigoo.com/upload/images/20200518/14404741280_640x420.jpg", "article/13.txt", 0));
            models.add(new DataModel("电解质分析仪", "https://image.maigoo.com/upload/images/20200328/17522563876_640x465.jpg", "article/14.txt", 1));
            models.add(new DataModel("尿液分析仪", "https://image.maigoo.com/upload/images/20190807/11222018838_640x420.jpg", "article/15.txt", 0));
            models.add(new DataModel("护目镜", "https://image.maigoo.com/upload/images/20200324/16423727380_640x420.jpg", "article/16.txt", 1));
            models.add(new DataModel("助听器", "https://image.maigoo.com/upload/images/20191120/15572854059_639x420.jpg", "article/17.txt", 0));
            models.add(new DataModel("血氧监测仪", "https://image.maigoo.com/upload/images/20191118/10515688715_640x420.jpg", "article/18.txt", 1));
            models.add(new DataModel("麻醉机", "https://image.maigoo.com/upload/images/20170209/1486627500_120589_3.jpg", "article/19.txt", 0));
            models.add(new DataModel("低周波治疗仪", "https://image.maigoo.com/upload/images/20170209/1486630680_120595_2.jpg", "article/20.txt", 1));
        }
        // Returns the shared list itself, so any change a caller makes is seen by all later
        // callers.
        return models;
    }


}
