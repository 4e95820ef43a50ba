package com.ts.bean;

import com.ts.model.BilMyEmail;
import com.ts.model.BilMyEmailAttachs;
import com.ts.model.BilMyMessage;
import com.ts.model.BilMyMessageAttachs;
import com.ts.model.BilMyTodo;

import java.util.List;

public class GetTodoMessageEntry extends ResultBase {

    private GetTodoMessage data;

    public GetTodoMessage getData() {
        return data;
    }

    public void setData(GetTodoMessage data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * GetTodoMessageEntry and must be created through one, as in entry.new GetTodoMessage().
     */
    public class GetTodoMessage {

        private List<BilMyMessage> message;
        private List<BilMyTodo> todo;
        private List<BilMyMessageAttachs> oamsgmattachs;
        private List<BilMyEmail> email;
        private List<BilMyEmailAttachs> emailattachs;

        public List<BilMyMessage> getMessage() {
            return message;
        }

        public void setMessage(List<BilMyMessage> message) {
            this.message = message;
        }

        public List<BilMyTodo> getTodo() {
            return todo;
        }

        public void setTodo(List<BilMyTodo> todo) {
            this.todo = todo;
        }

        public List<BilMyMessageAttachs> getOamsgmattachs() {
            return oamsgmattachs;
        }

        public void setOamsgmattachs(List<BilMyMessageAttachs> oamsgmattachs) {
            this.oamsgmattachs = oamsgmattachs;
        }

        public List<BilMyEmail> getEmail() {
            return email;
        }

        public void setEmail(List<BilMyEmail> email) {
            this.email = email;
        }

        public List<BilMyEmailAttachs> getEmailattachs() {
            return emailattachs;
        }

        public void setEmailattachs(List<BilMyEmailAttachs> emailattachs) {
            this.emailattachs = emailattachs;
        }
    }

}
