// Stand-in for Retrofit's @Query under its shrunk name.
package d.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface t {
    String a();
}
