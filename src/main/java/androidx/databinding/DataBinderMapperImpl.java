package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, generated per app by the data binding processor; hand-written
 * here. It registers the app's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belvelor.love09.DataBinderMapperImpl());
    }
}
