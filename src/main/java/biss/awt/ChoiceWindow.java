package biss.awt;

import java.awt.Event;

/** The popup of a Choice: the row chosen is selected and sent as ACTION_EVENT. */
public class ChoiceWindow extends MenuWindow {

java.awt.Choice Choice;

public ChoiceWindow (java.awt.Choice choice) {
	super(new String[choice.getItemCount()]);
	Choice = choice;
	for (int i = 0; i < Labels.length; i++) Labels[i] = choice.getItem(i);
}

void choose (int i) {
	Choice.select(i);
	Choice.postEvent(new Event(Choice, Event.ACTION_EVENT, Choice.getItem(i)));
}
} /// End of biss.awt.ChoiceWindow
