/*
 * Plain mutable holder of a notification's server fields; NotificationEntity extends it with
 * stored state, and NotificationAdapter shows its title, message and timestamp.
 */
package unnamed;

/** One notification as fetched from the server and listed on Home; iconRes is a drawable. */
public class NotificationItem {
    public String id;
    public String title;
    public String message;
    public String timestamp;
    public int iconRes;

    public NotificationItem(String id, String title, String message, String timestamp, int iconRes) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.timestamp = timestamp;
        this.iconRes = iconRes;
    }
}
