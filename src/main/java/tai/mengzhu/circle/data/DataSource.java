/*
 * Reads DataModel rows from a SQLite file that is copied from the app's assets into the databases
 * directory the first time it is needed. Each query opens the database through openDatabase, maps
 * title, img and content into new DataModel objects, and then closes the cursor and the database.
 * queryPage pages through the datamodel table, and queryByType filters the kepumodel table by
 * type.
 */
package tai.mengzhu.circle.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel;

public class DataSource {
    public static List<DataModel> queryPage(int pageIndex, int pageSize) {
        SQLiteDatabase db = new DataSource().openDatabase(App.getInstance());
        String sql = "select * from datamodel limit ?,?";
        // LIMIT takes the offset first and then the count, and pages start at 0: pageIndex 2 with
        // pageSize 10 gives offset 20, which is rows 21 to 30.
        Cursor cursor = db.rawQuery(sql, new String[]{pageIndex * pageSize + "", pageSize + ""});
        List<DataModel> models = new ArrayList<>();
        // moveToFirst returns false for an empty result, so the list stays empty and no row is
        // read.
        if (cursor.moveToFirst())
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                models.add(model);
            } while (cursor.moveToNext());
        cursor.close();
        db.close();
        return models;
    }

    public static List<DataModel> queryByType(String type) {
        SQLiteDatabase db = new DataSource().openDatabase(App.getInstance());
        String sql = "select * from kepumodel where type = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{type});
        List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst())
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                models.add(model);
            } while (cursor.moveToNext());
        cursor.close();
        db.close();
        return models;
    }


    //初始化数据库
    public SQLiteDatabase openDatabase(Context context) {
        // An existing file is opened directly. Otherwise the asset is copied in 1024-byte chunks
        // and the method calls itself again to open the new copy. If the copy fails, the partial
        // file is deleted and null is returned. The result of mkdir is only logged, because the
        // directory may already exist.
        String databaseDir = context.getDatabasePath("data.db").getParent();
        File dir = new File(databaseDir);
        File file = new File(databaseDir + "/data.db");
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        Log.i("test", "pathStr=" + dir);
        boolean isCreateFileSuccess = dir.mkdir();
        Log.i("test", isCreateFileSuccess ? "创建成功" : "创建失败");
        try (InputStream stream = context.getAssets().open("data.db");//获取assets下面的db文件
             FileOutputStream fos = new FileOutputStream(file)) {
            Log.i("test", stream + "");
            byte[] b = new byte[1024];
            int count;
            while ((count = stream.read(b)) > 0) {
                fos.write(b, 0, count);
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return openDatabase(context);
    }
}
