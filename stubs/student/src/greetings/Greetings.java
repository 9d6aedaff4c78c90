// Stand-in student solution, so that the checks have a student project to run on.
package greetings;

public class Greetings {

    public static void main(String[] args) {
        System.out.println("Greetings " + String.join(" ", args));
    }

}
