/*
 * Builds a 460x260 frame with a File/Edit menu bar, one of each basic AWT widget, a canvas showing
 * the image named by the first argument, and a blue 20x20 box, then prints each action's argument.
 * Children are added in a fixed order, button at index 0 through box at 9, which the test's
 * indices depend on.
 */
import java.awt.*;

public class Example extends Frame {

public Example (String image) {
	super("Example");
	setMenuBar(new MenuBar());
	// Each menu gets items such as File1 and File2, whose labels come back as the action argument.
	for (String title : new String[] {"File", "Edit"}) {
		Menu m = new Menu(title);
		m.add(title + "1");
		m.add(title + "2");
		getMenuBar().add(m);
	}
	setLayout(new FlowLayout());
	add(new Button("Press"));
	// Sharing the group makes the two checkboxes exclusive.
	CheckboxGroup group = new CheckboxGroup();
	add(new Checkbox("One", group, true));
	add(new Checkbox("Two", group, false));
	add(new Label("Name:"));
	add(new TextField("text", 12));
	add(new TextArea("one\ntwo", 3, 12));
	List list = new List(3, false);
	Choice choice = new Choice();
	for (String item : new String[] {"red", "green", "blue"}) {
		list.add(item);
		choice.add(item);
	}
	add(list);
	add(choice);
	Image img = getToolkit().getImage(image);
	add(new Canvas() {
		public void paint (Graphics g) { g.drawImage(img, 0, 0, this); }
	}).resize(img.getWidth(null), img.getHeight(null));
	Decoration box = new Decoration() {
		public void paint (Graphics g) { g.setColor(Color.blue); g.fillRect(X, Y, Width, Height); }
		public Dimension preferredSize () { return new Dimension(20, 20); }
	};
	add(box);
	reshape(0, 0, 460, 260);
	show();
	box.show();
}

public void paint (Graphics g) {
	Decoration.paint(g, this);
}

public boolean action (Event e, Object arg) {
	System.out.println("action: " + arg);
	// Returning true ends handling of the action here.
	return true;
}

public boolean handleEvent (Event e) {
	if (e.id == Event.WINDOW_DESTROY) System.exit(0);
	return super.handleEvent(e);
}

public static void main (String[] args) {
	// The image path is required; running without an argument throws.
	new Example(args[0]);
}
}
