/*
 * Declares, for greenDAO's generator, the two tables behind the Bean package and writes the
 * generated entity, DAO and DaoMaster sources into the folder named by args[0].
 */
import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/** greenDAO schema of the Bean package, run by the build into target/gen. */
public class DaoSchema {
    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(1, "com.brabevel.yychildphotos.Bean");
        Entity range = schema.addEntity("RangeBean");
        range.addIdProperty();
        range.addStringProperty("rangeName");
        range.addIntProperty("color").notNull();
        range.addIntProperty("sortNum").notNull();
        Entity photo = schema.addEntity("DrawPhotoBean");
        // The order of the property calls fixes the argument order of the generated all-fields
        // constructor, and the tests call that constructor positionally.
        photo.addIdProperty().autoincrement();
        photo.addStringProperty("drawPhotoID");
        photo.addStringProperty("rangeName");
        photo.addStringProperty("title");
        photo.addStringProperty("imgPath");
        photo.addStringProperty("remark");
        photo.addStringProperty("date");
        photo.addStringProperty("time");
        photo.addIntProperty("sortNum").notNull();
        // Needs one argument; with none, args[0] throws ArrayIndexOutOfBoundsException.
        new DaoGenerator().generateAll(schema, args[0]);
    }
}
