/*
 * Holds one record with a numeric id and six string fields, and inherits persistence from
 * LitePal's LitePalSupport base. Fields are public, so they can be read directly or through the
 * getters. Each setter returns the same object, so calls can be chained.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class StorangboxModel extends LitePalSupport {

    /**
     * LitePal treats a long field named id as the table's primary key, so this stays 0 until the
     * record is saved or set by hand.
     */
    public long id;
    public String type;
    public String img;
    public String title;

    public String price;
    public String periodTime;
    public String payTime;


    /**
     * LitePal needs a no-argument constructor to build instances when it reads rows back.
     */
    public StorangboxModel() {

    }

    /**
     * Only these three fields are set; price, periodTime and payTime stay null and id stays 0.
     */
    public StorangboxModel(String type, String img, String title) {
        this.type = type;
        this.img = img;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Chaining example: new StorangboxModel().setTitle("a").setPrice("1") yields one object
     * holding both values.
     */
    public StorangboxModel setId(long id) {
        this.id = id;
        return this;
    }

    public StorangboxModel setImg(String img) {
        this.img = img;
        return this;
    }

    public StorangboxModel setPayTime(String payTime) {
        this.payTime = payTime;
        return this;
    }

    public StorangboxModel setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
        return this;
    }

    public StorangboxModel setPrice(String price) {
        this.price = price;
        return this;
    }

    public StorangboxModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public StorangboxModel setType(String type) {
        this.type = type;
        return this;
    }
}
