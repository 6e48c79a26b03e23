/*
 * Builds a music library holding four songs with lyrics, then hands it to the console interface,
 * whose startApp loop runs the menus until the user picks exit.
 */
import musiclibrary.MusicLibrary;

import song.Song;

import userinterface.ConsoleInterface;

public class App{
    public static void main(String[] args) throws Exception {

        MusicLibrary library = new MusicLibrary();
        Song aprenderAQuererte = new Song("Aprender a quererte", "Morat", "Pop");
        aprenderAQuererte.setLyrics(
            "Para aprender a quererte\nVoy a estudiar como se cumplen tus sueños\nDarte una vida con mas sumas que restas..."
        );
        Song acuerdateDeMi = new Song("Acuerdate de mi", "Morat", "Pop");
        acuerdateDeMi.setLyrics(
            "Acuerdate de mi\nPor si tu corazon busca algun dueño\nO si quieres un beso en algun sueño..."
        );
        Song simplementePasan = new Song("Simplemente pasan", "Morat", "Pop");
        simplementePasan.setLyrics(
            "Que bailemos\nQue lo peor que puede pasar es que nos gustemos\nQue a lo mejor de alguna otra vida nos conocemos..."
        );
        Song debiSuponerlo = new Song("Debi suponerlo", "Morat", "Pop");
        debiSuponerlo.setLyrics(
            "De haber sabido que ese abrazo se iba a terminar\nYo te hubiera abrazado mas fuerte\nDe haber sabido que tus besos se iban a acabar..."
        );
        // Insertion order sets the numbering in the printed library, so the second listed song is
        // Debi suponerlo rather than the second one created.
        library.addSong(aprenderAQuererte);
        library.addSong(debiSuponerlo);
        library.addSong(acuerdateDeMi);
        library.addSong(simplementePasan);

        ConsoleInterface ui = new ConsoleInterface(library);

        // Blocks reading standard input until option 4 is entered; nothing follows it, so main
        // ends when the menu loop does.
        ui.startApp();
    }
}
