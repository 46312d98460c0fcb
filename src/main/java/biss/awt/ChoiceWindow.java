/*
 * A MenuWindow that lists a Choice's items; picking a row selects that index in the Choice and
 * posts an ACTION_EVENT carrying the item.
 */
package biss.awt;

import java.awt.Event;

public class ChoiceWindow extends MenuWindow {

java.awt.Choice Choice;

public ChoiceWindow (java.awt.Choice choice) {
	super(items(choice));
	Choice = choice;
}

static String[] items (java.awt.Choice c) {
	String[] items = new String[c.getItemCount()];
	for (int i = 0; i < items.length; i++) items[i] = c.getItem(i);
	return items;
}

void choose (int i) {
	Choice.select(i);
	Choice.postEvent(new Event(Choice, Event.ACTION_EVENT, Choice.getItem(i)));
}
}
