/*
 * Declares an empty type, so an instance carries no data beyond its class.
 */
package tai.mengzhu.circle.entity;

public class RefreshEvent {
}
