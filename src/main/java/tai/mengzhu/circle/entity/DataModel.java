package tai.mengzhu.circle.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * An article: content is its text, or the asset path of its text; type picks the list layout.
 */
public class DataModel implements MultiItemEntity, Serializable {
    public String title;
    public String img;
    public String content;
    public int type;

    public DataModel() {
    }

    public DataModel(String title, String img, String content, int type) {
        this.title = title;
        this.img = img;
        this.content = content;
        this.type = type;
    }

    /**
     * type is returned here to choose the row layout in multi-type lists.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
