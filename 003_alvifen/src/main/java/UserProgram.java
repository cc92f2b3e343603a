/*
 * Subclass of Program whose four ModelNode callbacks each only print one line to standard output,
 * naming this object and the callback.
 */
import de.alvifen.simulator.program.Program;
import de.alvifen.units.ModelNode;

public class UserProgram extends Program{
	// IMPLEMENT BEHAVIOUR FOR ALL 4 CALL BACKS 
	
	public void receive(ModelNode n){
		System.out.println(this + " receive");	
	};
	public void work(ModelNode n){
		System.out.println(this + " work");
	};
	public void cancel(ModelNode n){
		System.out.println(this + " cancel");
	};
	public void release(ModelNode n){
		System.out.println(this + " release");		
	};	
	
	/**
	 * Fixed label used by every callback's string concatenation, so work prints "UserProgram
	 * work".
	 */
	public String toString(){ return "UserProgram"; }
}
