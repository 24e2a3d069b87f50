package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * BaseAction is an action base class that provides window management events
 * as well.
 */
public abstract class BaseAction
  extends  AbstractAction
  implements WindowListener, Runnable {

  /**
   * Constructor
   * @param text The text to display as the action's name
   */
  public BaseAction(String text) {
    super();
    putValue(Action.NAME, text);
  }

  /**
   * Constructor
   * @param text The text to display as the action's name
   * @param icon The icon associated with this action, to be shown in a tool
   * bar or on a menu item
   */
  public BaseAction(String text, Icon icon) {
    super();
    putValue(Action.NAME, text);
    putValue(Action.SMALL_ICON, icon);
  }

  public String toString() {
    String ret;

    // A "SHORTNAME" value, which must be a String, overrides the default text.
    if ((ret = (String)this.getValue("SHORTNAME")) != null) {
      return ret;
    } else {
      return super.toString();
    }
  }

  /**
   * Callback handler for the action; delegates processing to the perform()
   * method.
   * @param event The event object
   * @see #perform()
   */
  public void actionPerformed(ActionEvent event) {
    // The event is ignored; all the work is in perform().
    this.perform();
  }

  /**
   * Simulates Action behaviour to be invoked via threads or other sources
   * that don't have a natural ActionEvent source.
   * @see #perform()
   */
  final public void fire() {

    // The command string is the action command if set, otherwise the name. perform() then runs on
    // the calling thread.
    String cmd = (String)this.getValue(Action.ACTION_COMMAND_KEY);
    String name;
    if (cmd == null) {
      name = (String)this.getValue(Action.NAME);
    } else {
      name = cmd;
    }

    ActionEvent event = new ActionEvent(
      this,
      ActionEvent.ACTION_PERFORMED,
      name
    );
    this.actionPerformed(event);
  }

  /**
   * Action behaviour, invoked when the action is required to do its thing.
   * This can be invoked via actionPerformed() or fire(). The action can equally
   * be executed on a background thread
   * @see #fire()
   */
  abstract public void perform();

  /**
   * @see Runnable
   */
  public void run() {

    // Lets the action be handed to a Thread or executor; perform() then runs on that thread rather
    // than the event thread.
    this.perform();
  }

  /**
   * Empty WindowListener methods, so subclasses override only the events they need.
   */
  public void windowActivated(WindowEvent event) {}
  public void windowClosed   (WindowEvent event) {}
  public void windowClosing  (WindowEvent event) {}
  public void windowDeactivated(WindowEvent event) {}
  public void windowDeiconified(WindowEvent event) {}
  public void windowIconified  (WindowEvent event) {}
  public void windowOpened     (WindowEvent event) {}
}
