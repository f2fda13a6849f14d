// Stand-in for the maker's SDK resource API; its page parameters are StkApi's.
package stark.common.api;

public class StkResApi extends StkApi {
}
