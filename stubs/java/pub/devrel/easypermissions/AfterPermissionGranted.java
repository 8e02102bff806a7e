// Stand-in for EasyPermissions before 3.0 (pub.devrel.easypermissions; 3.0 needs AndroidX): marks
// the method to run once the permissions of a request code are granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
