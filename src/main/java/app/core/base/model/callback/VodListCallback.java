package app.core.base.model.callback;

/**
 * A provider answer that {@link app.core.base.view.listener.AdapterListener} names; the live list
 * reads nothing from it.
 */
public class VodListCallback {
}
