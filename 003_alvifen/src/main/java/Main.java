import de.alvifen.gui.windows.manager.WindowManager;
import de.alvifen.simulator.Model;

/**
 * Configures the shared window manager first and only then reads the Model singleton, so window
 * configuration always comes before model access.
 */
public class Main {
		
	public Main() {
		
	// do init and start the whole program on your own
	// Hierarchy configuration:
	// - Model: do nothing just instantiate Model 
	// - GUI Window: instantiate and call configurate, wm is a singleton
	
	// for standard configuration
	WindowManager wm = WindowManager.wm; 
	wm.defaultConfiguration();
	Model model = Model.model;
	}
	
	static public void startAlvifen(){
	      new Main();
	}
	
	static public void main(String[] args){
	      new Main();
	}	
}
