/*
 * Pairs a type string with a list of StorangboxModel records on a LitePal-backed class; the
 * constructor keeps the given list reference itself.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class Tab3Model extends LitePalSupport {

    public long id ;

    public Tab3Model(String type, List<StorangboxModel> mModels) {
        this.type = type;
        this.mModels = mModels;
    }

    public Tab3Model() {
    }

    public String type ;
    public List<StorangboxModel> mModels;
}
