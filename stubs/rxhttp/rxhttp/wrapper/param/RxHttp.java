/* Stand-in for RxHttp (not served by any registry): the old package of the generated RxHttp class, still
 * imported by five screens. It is the same class: every entry and call comes from rxhttp.RxHttp. */
package rxhttp.wrapper.param;

public class RxHttp extends rxhttp.RxHttp {

    private RxHttp() {
    }
}
