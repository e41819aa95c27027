/*
 * Empty marker type for MainPresenter's view field.
 */
package unnamed;

public interface MainView {
}
