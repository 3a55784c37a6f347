// Stands in for the PermissionsDispatcher runtime's GrantableRequest (not served here).
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
