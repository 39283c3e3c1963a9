package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name (normally generated with the app): it hands
 * layout ids to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new id.co.obvolor.mybirawasuperapps.DataBinderMapperImpl());
    }
}
