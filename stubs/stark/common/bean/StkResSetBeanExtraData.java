// Stand-in for the maker's SDK resource set: the items of one set request.
package stark.common.bean;

import java.util.List;

public class StkResSetBeanExtraData<T> {
    public List<StkResBeanExtraData<T>> articleList;
}
