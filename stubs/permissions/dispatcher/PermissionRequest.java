// Stands in for the PermissionsDispatcher runtime's PermissionRequest (not served here).
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
