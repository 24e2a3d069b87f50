package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ObservableBean {
	/**
	 * A properly initiated property change support class associated with this
	 * class definition
	 */
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	/**
	 * Default constructor for a property support bean
	 */
	protected ObservableBean() {
	}

	/**
	 * Adds a listener that is told of every change announced by notifyChange
	 */
	public final void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Notify all listeners of a change in a bean property
	 * 
	 * @param property
	 *            the property name that was changed
	 * @param oldValue
	 *            ignored; listeners always receive null as the old value
	 * @param newValue
	 *            the new value of the current property
	 */
	public final void notifyChange(String property, Object oldValue, Object newValue) {
		// With null as the old value, PropertyChangeSupport never drops the event as unchanged, so
		// every call notifies listeners.
		changeSupport.firePropertyChange(property, null, newValue);
	}

}
